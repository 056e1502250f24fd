/*
 * Lists visitor records queried with "3" as the last argument of utils.visitorSearch, and shows
 * them, a no-data panel or an error panel according to the code of the message its Handler
 * receives. The first load comes from setupView and the refresh button repeats it. An
 * EvetBusPostDateBean whose getPostoin() is 2 repeats the load with the event's start and end
 * times. Events reach it between registration in setLayout and unregistration in onDestroy.
 * Tapping a row opens VisitorDetailsActivity for that record.
 */
package com.lorbeDor.client.visitorstatistics;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.messageNotification.VisitorDetailsActivity;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.visitorstatistics.adapater.RecordAllAdapater;
import com.lorbeDor.client.visitorstatistics.bean.EvetBusPostDateBean;
import com.lorbeDor.client.visitorstatistics.utils.utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordRefuseFragment extends BaseFragment {
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout nodate;
    @BindView(R.id.ll_error)
    LinearLayout error;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof EvetBusPostDateBean) {
            EvetBusPostDateBean evetBusPostDateBean= (EvetBusPostDateBean) object;
            // Position 2 belongs to this fragment; the all-records and blacklist fragments react
            // to 0 and 3 instead.
            if (evetBusPostDateBean.getPostoin()==2) {
                // Keeps the same "3" as setupView while replacing the zero times with the event's
                // range.
                utils.visitorSearch(handler,mContext,"","",evetBusPostDateBean.getStartTime(),evetBusPostDateBean.getEndTime(),"","3");
            }

        }
    }

    @Override
    protected int setLayout() {
        // EventBus throws if this instance registers again before onDestroy, so the layout must be
        // requested only once per instance.
        EventBus.getDefault().register(this);
        return R.layout.fragment_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the bus drop its reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupView() {
        // The zeros leave the date range open; only the final "3" differs from the all-records
        // query.
        utils.visitorSearch(handler,mContext,"","",0,0,"","3");
    }
    @OnClick(R.id.re_flush)
    public void click(){
        // Same call as setupView, so a refresh discards any date range from a previous event.
        utils.visitorSearch(handler,mContext,"","",0,0,"","3");
    }
    /**
     * Bound at construction to the current thread's looper, which is where the view changes below
     * run.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    LogUtils.e("成功");
                    recyclerView.setVisibility(View.VISIBLE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                    List<VisitorSearchResulet> lists= (List<VisitorSearchResulet>) msg.obj;
                    // Uses RecordAllAdapater with row layout item_record_all; lists and the
                    // adapter's list are the same msg.obj, so a clicked position maps to the row
                    // shown.
                    RecordAllAdapater recordRefuseAdapater=new RecordAllAdapater(getContext(),(List<VisitorSearchResulet>) msg.obj,R.layout.item_record_all);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    // Each success installs a new layout manager and adapter, replacing the old
                    // rows.
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(recordRefuseAdapater);
                    recordRefuseAdapater.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent =new Intent(mContext, VisitorDetailsActivity.class);
                            // For position 0 the extras carry lists.get(0)'s id, type name and
                            // agree status, under keys that the reader must match by name.
                            intent.putExtra("employeeId",lists.get(position).getId());
                            intent.putExtra("vistype",lists.get(position).getTypeName());
                            intent.putExtra("state",lists.get(position).getAgreeStatus());
                            startActivity(intent);
                        }
                    });
                    break;
                // The list is hidden and only the no-data panel shows.
                case 2:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.VISIBLE);
                    error.setVisibility(View.GONE);
                    break;
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    break;
                // Same outcome as code 3.
                case 4:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

}
