/*
 * Lists blacklisted visitor records fetched by utils.getBlackList and shows the list, a no-data
 * panel or an error panel according to the message code its Handler receives. setupView does the
 * first load and the refresh button repeats it. An EvetBusPostDateBean with getPostoin() 3 repeats
 * the load with that event's start and end times. EventBus registration is made in setLayout and
 * dropped in onDestroy. A tapped row opens VisitorDetailsActivity with that record's id, type name
 * and agree status.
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
import com.lorbeDor.client.visitorstatistics.adapater.RecordBlackListAdapater;
import com.lorbeDor.client.visitorstatistics.bean.EvetBusPostDateBean;
import com.lorbeDor.client.visitorstatistics.utils.utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordBlackListFragment extends BaseFragment {
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout nodate;
    @BindView(R.id.ll_error)
    LinearLayout error;
    @Override
    protected int setLayout() {
        // Registration happens each time the layout is requested, so this must run once per
        // instance before onDestroy; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupView() {
      // Zero start and end times mean no date range; every call in this class passes the trailing
      // 1 and 100 unchanged.
      utils.getBlackList(handler,mContext,"","",0,0,1,100);
    }
    @OnClick(R.id.re_flush)
    public void click(){
        // Repeats the initial load exactly, so a date range from an earlier event is not reused.
        utils.getBlackList(handler,mContext,"","",0,0,1,100);
    }
    /**
     * Bound to the looper of the thread running the field initializer, so the view updates below
     * run on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Logs success before the views change.
                    LogUtils.e("成功");
                    recyclerView.setVisibility(View.VISIBLE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                    List<VisitorSearchResulet> lists= (List<VisitorSearchResulet>) msg.obj;
                    // msg.obj is cast a second time here; it and lists are the same object, so
                    // click positions line up with the rows the adapter shows.
                    RecordBlackListAdapater recordBlackListAdapater=new RecordBlackListAdapater(getContext(),(List<VisitorSearchResulet>) msg.obj,R.layout.item_record_all);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // A fresh adapter and layout manager replace the previous ones on every
                    // success, so a reload shows only the newest list.
                    recyclerView.setAdapter(recordBlackListAdapater);
                    recordBlackListAdapater.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent =new Intent(mContext, VisitorDetailsActivity.class);
                            // Extras are keyed by name, so changing a key here needs the same
                            // change wherever the extras are read.
                            intent.putExtra("employeeId",lists.get(position).getId());
                            intent.putExtra("vistype",lists.get(position).getTypeName());
                            intent.putExtra("state",lists.get(position).getAgreeStatus());
                            startActivity(intent);
                        }
                    });
                    break;
                // Hides the list and shows the no-data panel.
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
                // Shares the error panel with code 3.
                case 4:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof EvetBusPostDateBean) {
            EvetBusPostDateBean evetBusPostDateBean= (EvetBusPostDateBean) object;
            // For example, an event with getPostoin() 3 reloads this list, while the fragments
            // that answer 0 and 2 ignore the same event.
            if (evetBusPostDateBean.getPostoin()==3) {
                utils.getBlackList(handler,mContext,"","",evetBusPostDateBean.getStartTime(),evetBusPostDateBean.getEndTime(),1,100);
            }

        }
    }
}
