/*
 * Shows a vertical list of visitor records fetched by utils.visitorSearch with every filter blank,
 * and swaps it for a no-data or error panel according to the message code that reaches the
 * handler. setupView runs the first query and the refresh button repeats it. An
 * EvetBusPostDateBean event whose getPostoin() is 0 repeats it with that event's start and end
 * times. Registration on the default EventBus is made in setLayout and undone in onDestroy, so
 * events only arrive between those two calls. Tapping a row opens VisitorDetailsActivity for that
 * record.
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
import com.lorbeDor.client.messageNotification.VisitorDetailsActivity;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.visitorstatistics.adapater.RecordAllAdapater;
import com.lorbeDor.client.visitorstatistics.bean.EvetBusPostDateBean;
import com.lorbeDor.client.visitorstatistics.utils.utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordAllFragment extends BaseFragment {
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    List list=new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout nodate;
    @BindView(R.id.ll_error)
    LinearLayout error;
    @Override
    protected int setLayout() {
        // Subscription is tied to the layout being requested; EventBus throws if the same instance
        // registers twice without an unregister in between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_record;
    }

    @Override
    protected void setupView() {
     // The two zeros sit where onEvent passes the start and end times, so the first load has no
     // date range.
     utils.visitorSearch(handler,mContext,"","",0,0,"","");
    }
    @OnClick(R.id.re_flush)
    public void click(){
        // Reloads with the same blank arguments as setupView, not with a range an earlier event
        // supplied.
        utils.visitorSearch(handler,mContext,"","",0,0,"","");
    }
    /**
     * Created in a field initializer with no looper argument, so it binds to the looper of the
     * thread that builds the fragment, and every view change below runs on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each handled code leaves exactly one of the list, no-data and error panels visible;
            // any other what value changes nothing.
            switch (msg.what){
                case 1:
                    recyclerView.setVisibility(View.VISIBLE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                    // Unchecked cast: msg.obj must be a List of VisitorSearchResulet when what is
                    // 1, and a mismatch only surfaces when items are read.
                    List<VisitorSearchResulet> lists= (List<VisitorSearchResulet>) msg.obj;
                      // Each success builds a new adapter and layout manager, replacing whatever
                      // the list showed before rather than appending to it.
                      RecordAllAdapater recordAllAdapater=new RecordAllAdapater(getContext(),lists,R.layout.item_record_all);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(recordAllAdapater);
                    recordAllAdapater.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent =new Intent(mContext, VisitorDetailsActivity.class);
                            // position indexes the same list the adapter was built from, so
                            // tapping row 2 sends lists.get(2); the extra keys are matched by name
                            // wherever they are read.
                            intent.putExtra("employeeId",lists.get(position).getId());
                            intent.putExtra("vistype",lists.get(position).getTypeName());
                            intent.putExtra("state",lists.get(position).getAgreeStatus());
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.VISIBLE);
                    error.setVisibility(View.GONE);
                    break;
                // Codes 3 and 4 lead to the same error panel.
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    break;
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
            // Position 0 belongs to this list; the blacklist and refuse fragments answer 3 and 2
            // to the same event type.
            if (evetBusPostDateBean.getPostoin()==0) {
                utils.visitorSearch(handler,mContext,"","",evetBusPostDateBean.getStartTime(),evetBusPostDateBean.getEndTime(),"","");
            }

            }
        }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment and releases the bus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
