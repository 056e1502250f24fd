/*
 * Shows a bottom-anchored, full-screen dialog that lists meeting types in a single-column grid and
 * reports the one the user taps. The constructor stores the MeetingType list. onCreate inflates
 * the layout, binds views, sizes the window, copies each type name into a string list for
 * MettingTypeAdapater, and wires item clicks. A click looks up the same position in the stored
 * list, so adapter rows and list entries must stay index-aligned. The listener field is read only
 * at click time, so setSubmitClick works before or after the dialog is shown.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.dialog.adapater.MettingTypeAdapater;
import com.lorbeDor.client.network.bean.meeting.MeetingType;

import java.util.ArrayList;
import java.util.List;

public class UIMeetingTypeDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read at click time; while it is null, tapping an item neither reports a choice nor dismisses
     * the dialog.
     */
    OnSubmitClick onSubmitClick;
    MettingTypeAdapater adapter;
    private List<MeetingType> list;

    public UIMeetingTypeDialog(Context context, List<MeetingType> list) {
        super(context, R.style.address_style);
        this.list = list;
    }

    public void setSubmitClick(OnSubmitClick submitClick) {
        this.onSubmitClick = submitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_meeting_type);
        ButterKnife.bind(this);

        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = d.widthPixels;
        p.height = d.heightPixels;
        getWindow().setAttributes(p);
        // Names are copied in list order, so row N shows list.get(N)'s name; for example, with
        // types A, B and C, tapping the second row passes "B" and 1.
        List<String> stringList = new ArrayList<>();
        for (MeetingType typeBean : list)
            stringList.add(typeBean.getTypeName());
        adapter = new MettingTypeAdapater(getContext(), stringList, R.layout.item_metting_type);
        // A span count of one makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onSubmitClick != null) {
                    onSubmitClick.subMit(list.get(position).getTypeName(), position);
                    // The dialog closes only after the listener has received the choice.
                    dismiss();
                }
            }
        });
    }

    /**
     * Closes the dialog without reporting any choice to the listener.
     */
    @OnClick(R.id.ll_dismis)
    public void click() {
        dismiss();
    }

    public interface OnSubmitClick {
        void subMit(String typeName, int postion);
    }
}
