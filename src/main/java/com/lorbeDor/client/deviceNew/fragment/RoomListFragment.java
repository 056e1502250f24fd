/*
 * Lists rooms vertically and opens RoomDetailActivity for the tapped room. Room data arrives only
 * over EventBus. setupView registers the fragment, and onEvent takes BaseRoomGroupPo events on the
 * main thread, replaces the list and shows or hides the empty-state view. onDestroy unregisters
 * the fragment. Pull-to-refresh waits one second, posts the string "refresh_emp_room" for another
 * subscriber to act on, and closes the header.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.RoomDetailActivity;
import com.lorbeDor.client.deviceNew.adapter.RoomListAdapter;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroup;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomListFragment extends BaseFragment {
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout nodataLl;
    private List<BaseRoomGroup> list;
    private RoomListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_room_list_new;
    }

    @Override
    protected void setupView() {
        // Registration is paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so setupView must not run again before onDestroy.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        adapter = new RoomListAdapter(getActivity(), list, R.layout.item_room_list_new);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped room's id and name travel to RoomDetailActivity as the "id" and
                // "name" extras.
                Intent intent = new Intent(mContext, RoomDetailActivity.class);
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("name",list.get(position).getName());
                startActivity(intent);
            }
        });
        //刷新设置
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(bottomView);
        // Only pull-down refresh is enabled; onLoadMore below is left empty.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The delay is a fixed 1000 ms; the list is refilled only when a BaseRoomGroupPo
                // event reaches onEvent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("refresh_emp_room");
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof BaseRoomGroupPo) {
            BaseRoomGroupPo baseRoomGroupPo= (BaseRoomGroupPo) event;
            list.clear();
            list.addAll(baseRoomGroupPo.getBaseRoomGroupList());
            // The placeholder follows the new size. With zero rooms ll_nodata becomes visible;
            // with one or more rooms it is hidden.
            if (list.size() > 0) {
                nodataLl.setVisibility(View.GONE);
            } else {
                nodataLl.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from EventBus, so no later BaseRoomGroupPo reaches onEvent.
        EventBus.getDefault().unregister(this);
    }

}
