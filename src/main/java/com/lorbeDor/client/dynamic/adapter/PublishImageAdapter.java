/*
 * Binds the image slots of a publishing screen. An empty-string item is shown as an add-picture
 * tile with its delete button hidden; any other item is loaded as an image with its delete button
 * visible. Taps on the add tile call addImage, and taps on a delete button call deleteImage with
 * the slot's position, both through an optional OnImageClickListener.
 */
package com.lorbeDor.client.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

public class PublishImageAdapter extends BaseRecyclerViewAdapter<String>{

    private Context context;
    private OnImageClickListener onImageClickListener;

    public PublishImageAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, final String item) {
        // Read once at bind time and captured by the delete listener, so deleteImage receives the
        // position the row had when it was last bound.
        final int position = holder.getAdapterPosition();
        ImageView iv_dynamic = holder.getView(R.id.iv_dynamic);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // The empty string marks the add slot. The item must be non-null, since equals is called
        // on it.
        if (item.equals("")){
            iv_dynamic.setImageResource(R.drawable.add_pic);
            iv_delete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImageView(context,item,iv_dynamic);
            iv_delete.setVisibility(View.VISIBLE);
        }

        iv_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener !=null){
                    // Only the add slot reacts to image taps; a tap on a loaded image does
                    // nothing.
                    if (item.equals("")){
                        onImageClickListener.addImage();
                    }
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener !=null){
                    onImageClickListener.deleteImage(position);
                }
            }
        });
    }

    public interface OnImageClickListener{
        void addImage();
        void deleteImage(int position);
    }
}
