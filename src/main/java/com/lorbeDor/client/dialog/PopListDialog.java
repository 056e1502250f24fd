/*
 * Shows a caller-supplied list in a vertical RecyclerView on a full-width bottom sheet. When a row
 * is tapped, the matching list element goes to an OnItemClick callback. The list is held from
 * construction, rendered through ListAdapater in onCreate and indexed again by the tapped
 * position. Rows and elements therefore line up only while the list is left unchanged.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.dialog.adapater.ListAdapater;

import java.util.List;

public class PopListDialog extends Dialog {
    /**
     * The same object is given to the adapter and read on each tap. For example, tapping position
     * 2 passes list.get(2).
     */
    List list;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @BindView(R.id.recy_poplist)
    RecyclerView recyclerView;

    protected OnItemClick onItemClick;

    public PopListDialog(Context context, List list) {
        super(context, R.style.address_style);
        this.list=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop_list);
        // Binds recyclerView, which initList uses, so these two calls must stay in this order.
        ButterKnife.bind(this);
        initList();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);

    }

    private void initList(){
        ListAdapater adapter =new ListAdapater(getContext(),list,R.layout.item_text_right);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checked on every tap, so a callback set after show() still takes effect. Without
                // one, taps are ignored and the dialog stays open.
                if (onItemClick != null) {
                    onItemClick.onitemClick(list.get(position));
                }
            }
        });
    }

    public interface OnItemClick{
        void onitemClick(Object item);
    }

}
