/*
 * Shows a bottom-anchored, full-width dialog with the given labels in a three-column grid and lets
 * the user toggle any number of them. Clicks from MeetingLabelAdapter arrive as index strings;
 * each one toggles membership in indexs, which is pushed back to the adapter before a full redraw.
 * Submit dismisses and sends the chosen labels joined with commas, in the order they were picked;
 * cancel dismisses and sends an empty string. Either one sends only when a listener was set
 * through setSubmitClick.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.mymeeting.adapater.MeetingLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class UIMeetingLabelDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<String> list;
    /**
     * Holds the indices of the selected labels as the strings the adapter reports, in click order.
     */
    private List<String> indexs;
    OnSubmitClick onSubmitClick;
    private MeetingLabelAdapter adapter;

    public UIMeetingLabelDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.address_style);
        this.list = list;
    }

    public void setSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_meeting_label);
        ButterKnife.bind(this);
        // A new empty selection is made on each onCreate, so the selection starts empty whenever
        // the dialog is created.
        indexs = new ArrayList<String>();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
        adapter = new MeetingLabelAdapter(getContext(), list, R.layout.item_meeting_label_popup);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // toggles the selection state of the clicked label index
        adapter.setOnLabelClickListener(new MeetingLabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(String index) {
                // contains and remove(Object) compare by string value, so a second click on the
                // same label removes it.
                if (indexs.contains(index)) {
                    indexs.remove(index);
                } else {
                    indexs.add(index);
                }
                // The adapter receives the same list instance, and notifyDataSetChanged redraws
                // every cell so each label's selected state updates.
                adapter.setIndexs(indexs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    public void cancnle() {
        dismiss();
        if (onSubmitClick != null)
            onSubmitClick.subMit("");
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        dismiss();
        if (onSubmitClick != null) {
            String label = "";
            // Each index string is parsed and mapped to its label, and a comma follows every entry
            // but the last. Example: with labels A, B, C and selection ["2","0"], the result is
            // "C,A".
            for (int i = 0; i < indexs.size(); i++) {
                // Integer.valueOf throws NumberFormatException if an index string is not numeric.
                int index = Integer.valueOf(indexs.get(i));
                if (i == indexs.size() - 1) {
                    label += list.get(index);
                } else {
                    label += list.get(index) + ",";
                }
            }
            onSubmitClick.subMit(label);
        }
    }

    public interface OnSubmitClick {

        void subMit(String labels);
    }
}
