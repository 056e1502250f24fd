/*
 * Fills one page of the visitor records pager. It loads records through utils.visitorSearch with
 * "2" as the last argument, and a Handler shows the result in the list, a no-data panel or an
 * error panel. It registers on the default EventBus when its layout is requested and unregisters
 * in onDestroy. A date-range event tagged with page index 1 repeats the search with the chosen
 * times in place of the two zeros. The re_flush view re-runs the search with zero times, and
 * tapping a row opens VisitorDetailsActivity for that record.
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

public class RecordAdoptFragment extends BaseFragment {


    @BindView(R.id.recy_list)
    RecyclerView recyclerView;

    @BindView(R.id.ll_nodata)
    LinearLayout nodate;
    @BindView(R.id.ll_error)
    LinearLayout error;


    @Override
    protected int setLayout() {
        // EventBus throws if the same instance registers twice without unregistering in between,
        // so setLayout must not run twice for one fragment instance.
        EventBus.getDefault().register(this);
        return R.layout.fragment_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than with the view means the fragment keeps getting
        // events for as long as the instance lives.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupView() {
        utils.visitorSearch(handler, mContext, "", "", 0, 0, "", "2");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof EvetBusPostDateBean) {
            EvetBusPostDateBean evetBusPostDateBean = (EvetBusPostDateBean) object;
            if (evetBusPostDateBean.getPostoin() == 1) {
                utils.visitorSearch(handler, mContext, "", "", evetBusPostDateBean.getStartTime(), evetBusPostDateBean.getEndTime(), "", "2");
            }
        }
    }

    /**
     * The codes read from msg.what are: 1 brings a List of VisitorSearchResulet in obj and shows
     * the list, 2 shows the no-data panel, and 3 and 4 both show the error panel.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    LogUtils.e("成功");
                    recyclerView.setVisibility(View.VISIBLE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                    // The unchecked cast relies on the sender putting that list type in obj. The
                    // listener below captures lists, so a clicked position indexes the same list
                    // the adapter shows.
                    List<VisitorSearchResulet> lists = (List<VisitorSearchResulet>) msg.obj;
                    // Each successful response builds a new adapter and layout manager, replacing
                    // the previous ones.
                    RecordAllAdapater recordAllAdapater = new RecordAllAdapater(getContext(), (List<VisitorSearchResulet>) msg.obj, R.layout.item_record_all);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(recordAllAdapater);

                    recordAllAdapater.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(mContext, VisitorDetailsActivity.class);
                            // The row's id, type name and agree status go in as the extras
                            // "employeeId", "vistype" and "state".
                            intent.putExtra("employeeId", lists.get(position).getId());
                            intent.putExtra("vistype", lists.get(position).getTypeName());
                            intent.putExtra("state", lists.get(position).getAgreeStatus());
                            startActivity(intent);
                        }
                    });

                    break;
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
                case 4:
                    recyclerView.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    @OnClick(R.id.re_flush)
    public void click() {
        utils.visitorSearch(handler, mContext, "", "", 0, 0, "", "2");
    }


}
