package com.lorbeDor.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorbeDor.client.R;

/**
 * A full-width dialog at the bottom of the screen showing the given layout. A tap on any of the
 * given views dismisses it and reports that view to the listener.
 */
public class BottomDialog extends Dialog {
    private OnBottomMenuItemClickListener listener;

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View menuItemView);
    }

    public BottomDialog(Context context, int layoutResId, int[] clickViewIds) {
        super(context, R.style.address_style);
        DateColumns.toBottom(this, layoutResId);
        for (int id : clickViewIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onBottomMenuItemClick(BottomDialog.this, v);
                    }
                }
            });
        }
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }
}
