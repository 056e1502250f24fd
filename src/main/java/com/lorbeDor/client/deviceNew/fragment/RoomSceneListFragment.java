/*
 * Shows the scenes of one room in a two-column grid and runs a scene when it is tapped. onAttach
 * registers the fragment with RoomDetailActivity, which passes a BaseRoomGroupPo to onScene to
 * refill the grid. Tapping a scene whose sceType is "1" calls controlScene, which sends the scene
 * id through NetworkManager and shows a toast for the reply. Other scene types do nothing on tap.
 * Pull-to-refresh posts "refresh_emp_room_detail", the same event the device list fragment posts.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.RoomDetailActivity;
import com.lorbeDor.client.deviceNew.adapter.RoomSceneListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.DevScene;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomSceneListFragment extends BaseFragment implements RoomDetailActivity.OnRoomSceneListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    private List<DevScene> list;
    private RoomSceneListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_room_scene_list_new;
    }

    @Override
    protected void setupView() {
        list = new ArrayList<>();
        adapter = new RoomSceneListAdapter(getActivity(), list, R.layout.item_room_scene_list_new);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DevScene devScene = list.get(position);
                // Only sceType "1" is run from this screen. The comparison is on the string, so
                // for example "01" does not match.
                if (devScene.getSceType().equals("1")) {
                    controlScene(devScene.getId());
                }
            }
        });
        //刷新设置
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(bottomView);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay is a fixed 1000 ms; the scene list is refilled only when
                        // onScene is called.
                        EventBus.getDefault().post("refresh_emp_room_detail");
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires RoomDetailActivity as the host; attaching to any other Context throws
        // ClassCastException.
        RoomDetailActivity activity = (RoomDetailActivity) context;
        activity.setOnRoomSceneListener(this);
    }

    @Override
    public void onScene(BaseRoomGroupPo baseRoomGroupPo) {
        // Clearing first means a null scene list leaves the grid empty, rather than still showing
        // the earlier scenes.
        list.clear();
        List<DevScene> sceneLists = baseRoomGroupPo.getDevSceneList();
        if (sceneLists != null) {
            list.addAll(sceneLists);
        }
        adapter.notifyDataSetChanged();
    }


    //调用情景
    private void controlScene(String sceneId) {

        // Feedback depends on the return code: only 600 leads to a toast, and any other code is
        // ignored. With 600, an empty data string shows a fixed success message, and any other
        // data is shown as the toast text.
        SubscriberOnNextListener<NetworklResult<String>> next = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> stringNetworklResult) {
                int retCode = stringNetworklResult.getRetCode();
                if (retCode == 600) {
                    String msgInfo = stringNetworklResult.getData();
                    if (msgInfo.equals("")){
                        ToastUtils.showToast("执行成功");
                    }else {
                        ToastUtils.showToast(msgInfo);
                    }

                }


            }
        };
        // Errors are only logged; the user sees no message.
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        // next and errorListener are passed to ProgressSubscriber together with mContext, and
        // NetworkManager's controlScene starts the request with sceneId.
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, next, errorListener, true, "");
        NetworkManager.getInstance().controlScene(subscriber, sceneId);
    }
}
