/*
 * Base class that every list adapter here extends. onCreateViewHolder inflates the one row layout
 * given at construction, and onBindViewHolder hands the row's item to the subclass's convert() and
 * then attaches the tap handler. The adapter keeps the caller's own list object rather than a
 * copy, so the screens change that list in place and then call a notify method to redraw it.
 */
package com.lorbeDor.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The list adapter the screens share: every row is the same layout, filled by convert(), and a tap
 * on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> list;
    protected int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row layout's own layout parameters apply.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Each bind fills the row first and then replaces any earlier click listener, so a
        // recycled holder never keeps a handler from its previous item.
        convert(holder, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind-time
                // position, so rows that shifted after an insert or remove still report their
                // current index. A row that is being removed reports NO_POSITION and the tap is
                // dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public abstract void convert(BaseViewHolder holder, T item);
}
