/*
 * Shows a full-screen, bottom-gravity dialog that lists the given meeting types one per row and
 * reports the one tapped. onCreate inflates the layout, binds the view, sizes the window and
 * attaches a MettingTypeAdapater in a one-column grid. A row tap passes the type text and its
 * position to the OnSubmitClick and then closes the dialog. Tapping the dismiss area closes the
 * dialog without reporting anything.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.dialog.adapater.MettingTypeAdapater;

import java.util.List;

public class UIMeetingTypeDateDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MettingTypeAdapater adapter;
    private List<String> list;

    public UIMeetingTypeDateDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.address_style);
        this.list = list;
    }

    public void setSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    /**
     * The row listener reads this field at click time, so it can be set before or after the dialog
     * is shown.
     */
    OnSubmitClick onSubmitClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_meeting_type);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        p.height=dm.heightPixels;
        getWindow().setAttributes(p);
        adapter = new MettingTypeAdapater(getContext(), list, R.layout.item_metting_type);
        // A one-column grid lays the rows out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // dismiss sits inside the null check, so with no listener set a row tap leaves the
                // dialog open.
                if (onSubmitClick != null) {
                    // pos indexes the same list that was given to the adapter, so the name and
                    // position refer to the same row.
                    onSubmitClick.subMit(list.get(pos), pos);
                    dismiss();
                }
            }
        });
    }

    @OnClick(R.id.ll_dismis)
    public void click() {
        dismiss();
    }


    public interface OnSubmitClick {

        void subMit(String mettingName, int pos);
    }
}
