/*
 * Shows the scenes carried by room-group events in three two-column grids, split by scene type
 * "1", "2" and "3". Each section header is hidden while its grid is empty, and a no-data view is
 * shown when all three are empty. setupView registers with the default EventBus, builds the lists,
 * adapters and refresh header, and onDestroy unregisters. onEvent rebuilds the lists from each
 * BaseRoomGroupPo it receives. Pull-to-refresh does not fetch anything itself: it only posts a
 * string event. Tapping a scene in the first grid sends a control request through controlScene,
 * and the log button opens the scene log screen.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.DeviceSceneLogActivity;
import com.lorbeDor.client.deviceNew.adapter.SceneListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.DevScene;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;
import com.lorbeDor.client.view.WrapContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneListFragment extends BaseFragment {

    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.ll_hand)
    LinearLayout handLl;
    @BindView(R.id.ll_auto)
    LinearLayout autoLl;
    @BindView(R.id.ll_timer)
    LinearLayout timerLl;
    @BindView(R.id.recyclerView1)
    WrapContentRecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    WrapContentRecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    WrapContentRecyclerView recyclerView3;
    @BindView(R.id.ll_nodata)
    LinearLayout nodataLl;


    /**
     * Scenes of type "1", "2" and "3" in turn. Each list is the instance handed to its adapter, so
     * onEvent clears and refills it in place and never reassigns it.
     */
    private List<DevScene> list1;
    private List<DevScene> list2;
    private List<DevScene> list3;
    private SceneListAdapter adapter1;
    private SceneListAdapter adapter2;
    private SceneListAdapter adapter3;

    @Override
    protected int setLayout() {
        return R.layout.fragment_scene_list_new;
    }

    @Override
    protected void setupView() {
        // Registration here and unregistration in onDestroy bound the time in which onEvent is
        // called. Because onEvent takes Object, it is called for every event posted on the default
        // bus, including this fragment's own refresh string.
        EventBus.getDefault().register(this);

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();

        adapter1 = new SceneListAdapter(getActivity(), list1, R.layout.item_scene_list_new);
        // Two columns per grid; the same setup repeats for each of the three sections.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2);
        recyclerView1.setLayoutManager(manager1);
        recyclerView1.setAdapter(adapter1);
        // Only the first grid gets a click listener. A tap looks up the scene at that position in
        // list1 and sends its id to controlScene.
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = list1.get(position).getId();
                controlScene(id);
            }
        });

        adapter2 = new SceneListAdapter(getActivity(), list2, R.layout.item_scene_list_new);
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2);
        recyclerView2.setLayoutManager(manager2);
        recyclerView2.setAdapter(adapter2);

        adapter3 = new SceneListAdapter(getActivity(), list3, R.layout.item_scene_list_new);
        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
        recyclerView3.setLayoutManager(manager3);
        recyclerView3.setAdapter(adapter3);

        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        sinaRefreshView.setArrowResource(R.drawable.arrow);
        // Opaque ARGB colour for the header text.
        sinaRefreshView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(loadingView);

        // Load-more is switched off, so only the pull-down refresh path below runs.
        twinklingRefreshLayout.setEnableLoadmore(false);

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a one-second delay this posts the string event asking listeners for fresh
                // room data, then closes the header at once. The grids change only when a
                // BaseRoomGroupPo later reaches onEvent, not when the refresh ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("refresh_emp_room");
                        // 结束下拉刷新...
                        refreshLayout.finishRefreshing();
                    }
                },1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });

    }


    @OnClick({R.id.tv_log})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_log:
                Intent intent = new Intent(mContext, DeviceSceneLogActivity.class);
                // Opens the scene log screen with the extra "index" set to 1.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Events of any other type, such as the string posted by the refresh, fall through
        // untouched.
        if (event instanceof BaseRoomGroupPo) {
            List<DevScene> list = ((BaseRoomGroupPo) event).getDevSceneList();

            // Each event replaces all three sections rather than merging into them. A null scene
            // list leaves them empty.
            list1.clear();
            list2.clear();
            list3.clear();

            // Scenes are sorted by sceType alone. For example, four scenes of types 1, 2, 3 and 4
            // put one scene in each list, and the type-4 scene is shown nowhere.
            for (int i = 0; list != null && i < list.size(); i++) {
                DevScene devScene = list.get(i);
                String sceType = devScene.getSceType();
                if (sceType.equals("1")){
                    list1.add(devScene);
                }
                else if (sceType.equals("2")){
                    list2.add(devScene);
                }
                else if (sceType.equals("3")){
                    list3.add(devScene);
                }
            }
            // The no-data view shows only when all three lists are empty, and each header shows
            // only when its own list has items. For example, two type-1 scenes and nothing else
            // show handLl and hide autoLl, timerLl and nodataLl.
            int num = list1.size() + list2.size() + list3.size();
            if (num > 0){
                nodataLl.setVisibility(View.GONE);
            }
            else {
                nodataLl.setVisibility(View.VISIBLE);
            }
            if (list1.size() > 0){
                handLl.setVisibility(View.VISIBLE);
            }
            else {
                handLl.setVisibility(View.GONE);
            }
            if (list2.size() > 0){
                autoLl.setVisibility(View.VISIBLE);
            }
            else {
                autoLl.setVisibility(View.GONE);
            }
            if (list3.size() > 0){
                timerLl.setVisibility(View.VISIBLE);
            }
            else {
                timerLl.setVisibility(View.GONE);
            }

            // The adapters are notified only after all three lists are rebuilt, so each grid
            // redraws from its new contents.
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 控制场景
     *
     * @param sceneId
     */
    private void controlScene(String sceneId) {
        // Only return code 600 gives feedback: the reply's data string is toasted, or a fixed
        // message when that string is empty. Any other code produces nothing.
        SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    String tips = result.getData();
                    if (tips.equals("")){
                        tips = "执行成功";
                    }
                    ToastUtils.showToast(tips);
                }
            }
        };

        // A failed request is only logged; the user sees no message from this listener.
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };

        // The subscriber is passed to NetworkManager together with the scene id, and the reply
        // arrives through the two listeners above.
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().controlScene(subscriber, sceneId);
    }

}
