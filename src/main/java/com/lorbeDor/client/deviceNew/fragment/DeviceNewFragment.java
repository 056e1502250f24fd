/*
 * Shows the user's devices in a two-column grid, lets them filter that grid by device type from a
 * popup, opens a detail screen for the tapped device, and shows up to two news items loaded from
 * the network. Device data arrives only as BaseRoomGroupPo events on EventBus. onEvent refills the
 * shared list that backs the grid adapter and records a label-to-type map that the filter popup
 * reads. setupView must run first, because it registers for events and creates the list, map and
 * adapter that the later handlers use. Pull-to-refresh posts a string event rather than loading
 * data itself, and MyCompanyActivity calls update() to clear the type map and reload the news.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.DeviceAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceClrl6Activity;
import com.lorbeDor.client.deviceNew.activity.DeviceCurtainActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceHumitureSensorActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrTvActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceLightActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceNewsActivity;
import com.lorbeDor.client.deviceNew.activity.DevicePM25Activity;
import com.lorbeDor.client.deviceNew.activity.DevicePanelActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSceneLogActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSingleSwitchActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSocketActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSwitchCurtainActivity;
import com.lorbeDor.client.deviceNew.activity.RecommendActivity;
import com.lorbeDor.client.deviceNew.adapter.DeviceListAdapater;
import com.lorbeDor.client.deviceNew.adapter.MyDeviceTypeListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.DimenUtils;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.view.WrapContentRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DeviceNewsUpdate so that MyCompanyActivity can call update() once setupView has
 * passed this instance to setDeviceNewsUpdate.
 */
public class DeviceNewFragment extends BaseFragment implements MyCompanyActivity.DeviceNewsUpdate {

    @BindView(R.id.recyclerView)
    WrapContentRecyclerView recyclerView;
    /**
     * Display size in pixels, read once in setupView; the width sets the width of the type-filter
     * popup.
     */
    private int screenWidth;
    private int screenHeight;
    private DeviceListAdapater adapter;
    /**
     * The one list handed to the grid adapter. onEvent and both popup handlers clear and refill it
     * in place and then notify the adapter, so the adapter always sees the same reference;
     * assigning a new list to this field would leave the grid showing the old one.
     */
    private List<DevInfo> list;
    /**
     * Maps a display label to a device type code, and its keys become the popup's entries. It
     * gathers labels from every group event since the last update() call, and only update() clears
     * it.
     */
    private Map<String, String> map;
    @BindView(R.id.tv_num)
    TextView numAllTv;
    @BindView(R.id.rl_num)
    RelativeLayout numRl;
    @BindView(R.id.rl_nodata)
    RelativeLayout nodatRl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    /**
     * Holds the last group received. The filter popup rebuilds the list from it; it is null until
     * onEvent sets it, and "all" picked before that shows an empty list.
     */
    private BaseRoomGroupPo baseRoomGroupPo;

    @BindView(R.id.rl_news1)
    RelativeLayout news1Rl;
    @BindView(R.id.iv_news1)
    ImageView news1Iv;
    @BindView(R.id.tv_news1)
    TextView news1Tv;
    @BindView(R.id.tv_time1)
    TextView time1Tv;

    @BindView(R.id.rl_news2)
    RelativeLayout news2Rl;
    @BindView(R.id.iv_news2)
    ImageView news2Iv;
    @BindView(R.id.tv_news2)
    TextView news2Tv;
    @BindView(R.id.tv_time2)
    TextView time2Tv;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Override
    protected int setLayout() {
        return R.layout.fragment_my_device_list_new;
    }

    @Override
    protected void setupView() {
        // Registration here lets onEvent receive group events for as long as the fragment lives;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // Created before any event can be handled, because onEvent and the item click handler
        // dereference list, map and adapter without null checks.
        list = new ArrayList<>();
        map = new HashMap<>(32);
        adapter = new DeviceListAdapater(getActivity(), list);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceListAdapater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the shared list, so it picks from whatever subset the current
                // filter left in place.
                DevInfo deviceListBean = list.get(position);
                String type = deviceListBean.getType();

                if(type == null){
                    return;
                }
                Intent intent;

                // Each recognised type opens its own activity with the DevInfo under the extra
                // "devInfo". Types that have a filter label but no case here, such as
                // "smokeSensor" or "doorSener", do nothing when tapped.
                switch (type) {
                    //红外转换器
                    case "infraredForward":
                        // An infrared forwarder is routed by hwType: "2" opens the TV screen and
                        // "3" opens the IR air-conditioner screen; an empty value or any other
                        // value opens nothing.
                        String hwType = deviceListBean.getHwType();
                        if (TextUtils.isEmpty(hwType)) {
                            return;
                        }
                        if (hwType.equals("2")) {
                            intent = new Intent(getActivity(), DeviceIrTvActivity.class);
                            intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        } else if (hwType.equals("3")) {
                            intent = new Intent(getActivity(), DeviceIrAirActivity.class);
                            intent.putExtra("devInfo", deviceListBean);
                            startActivity(intent);
                        }
                        break;
                    case "tempControl":
                        //空调
                        intent = new Intent(getActivity(), DeviceAirActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "light":
                        //指定灯
                        intent = new Intent(getActivity(), DeviceLightActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "fourKeyPanel":
                        intent = new Intent(getActivity(), DevicePanelActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    //窗帘
                    case "curtain":
                        intent = new Intent(getActivity(), DeviceCurtainActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    //六路控制器
                    case "sixControl":
                        intent = new Intent(getActivity(), DeviceClrl6Activity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "glystro":
                        intent = new Intent(getActivity(), DeviceSwitchCurtainActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "oneswi":
                        //一路开关
                        intent = new Intent(getActivity(), DeviceSingleSwitchActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "socket":
                        intent = new Intent(getActivity(), DeviceSocketActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "PM2.5":
                        intent = new Intent(getActivity(), DevicePM25Activity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                    case "humitureSensor":
                        intent = new Intent(getActivity(), DeviceHumitureSensorActivity.class);
                        intent.putExtra("devInfo", deviceListBean);
                        startActivity(intent);
                        break;
                }
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        // An ARGB literal, so the leading ff makes the header text fully opaque.
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(bottomView);
        // Only pull-down refresh is active, which is why onLoadMore below is left empty.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a one-second delay, posts the string "refresh_emp_room" and ends the
                // refresh animation. This fragment's own onEvent ignores that string because it
                // handles only BaseRoomGroupPo, so any new device list reaches the grid later as a
                // separate group event.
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


        // Loads the news once on creation, then registers this fragment for update() callbacks,
        // which reload the news.
        selectNews();
        MyCompanyActivity.setDeviceNewsUpdate(this);
    }

    @OnClick({R.id.rl_num, R.id.rl_nodata,R.id.tv_more,R.id.tv_log})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_num:
                // Flips the arrow to 180 degrees over 500 ms while the popup is open; the popup's
                // dismiss listener turns it back.
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIv, "rotation", 180);
                animator.setDuration(500);
                animator.start();
                showDeviceType();
                break;
            case R.id.rl_nodata:
                // The empty-state panel and the "more" link lead to the same screen, through the
                // startActivity(Class) helper that BaseFragment provides.
                startActivity(RecommendActivity.class);
                break;
            case R.id.tv_more:
                startActivity(RecommendActivity.class);
                break;
            case R.id.tv_log:
                Intent intent = new Intent(mContext, DeviceSceneLogActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                break;
        }
    }

    /**
     * MAIN mode lets the view updates below run on the UI thread. Because the parameter is Object,
     * every posted event reaches this method, including the refresh string, and the instanceof
     * check discards everything that is not a group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( Object event) {
        if(event instanceof BaseRoomGroupPo) {
            baseRoomGroupPo = (BaseRoomGroupPo) event;
            List<DevInfo> devInfoList = baseRoomGroupPo.getDevInfoList();
            // Replaces any filtered subset with the full group, so a new event also resets the
            // popup filter. A null device list leaves the list empty, the title shows "(0)" and
            // the empty-state panel appears.
            list.clear();

            if (devInfoList != null) {
                list.addAll(baseRoomGroupPo.getDevInfoList());
            }
            numAllTv.setText("我的设备" + "(" + list.size() + ")");
            if (list.size() > 0) {
                nodatRl.setVisibility(View.GONE);
            } else {
                nodatRl.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();

            // Records one label per known type code, so three lights add a single key. Because the
            // map is not cleared here, labels from earlier groups remain even when the new group
            // has no such device. Unknown types get no label and can be reached only through
            // "all".
            for (int i = 0; i < list.size(); i++) {
                DevInfo deviceListBean = list.get(i);
                String type = deviceListBean.getType();

                if(type == null){
                    continue;
                }
                if (type.equals("infraredForward")) {
                    map.put("红外转发", type);
                } else if (type.equals("light")) {
                    map.put("灯", type);
                } else if (type.equals("fourKeyPanel")) {
                    map.put("面板", type);
                } else if (type.equals("curtain")) {
                    map.put("窗帘", type);
                } else if (type.equals("glystro")) {
                    map.put("开合帘", type);
                } else if (type.equals("tempControl")) {
                    map.put("空调", type);
                } else if (type.equals("sixControl")) {
                    map.put("六路控制器", type);
                } else if (type.equals("infraredSensor")) {
                    map.put("红外人感", type);
                } else if (type.equals("humitureSensor")) {
                    map.put("温湿度传感器", type);
                } else if (type.equals("peopleSensor")) {
                    map.put("微波传感器", type);
                } else if (type.equals("smokeSensor")) {
                    map.put("烟雾探测器", type);
                } else if (type.equals("doorSener")) {
                    map.put("门窗感应器", type);
                } else if (type.equals("waterSensor")) {
                    map.put("水浸探测器", type);
                } else if (type.equals("wirelessswi")) {
                    map.put("无线开关", type);
                } else if (type.equals("PM2.5")) {
                    map.put("PM2.5", type);
                } else if (type.equals("oneswi")) {
                    map.put("一路开关", type);
                } else if (type.equals("socket")) {
                    map.put("插座", type);
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dims the device list, fills a four-column grid with the map's labels and shows it as a popup
     * just below the count row. "All" restores the full group, a label filters the grid to that
     * type, and every dismissal restores the opacity and the arrow.
     */
    private void showDeviceType() {
        scrollView.setAlpha(0.4f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_my_device, null);
        TextView tvAll = view.findViewById(R.id.tv_all);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        final List<String> mDatas = new ArrayList<>();

        // Labels appear in HashMap iteration order, which is not the order in which device types
        // arrived.
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey(); // 获取键
            mDatas.add(key);
        }
        // This local adapter shadows the field, so the listeners below reach the device grid's
        // adapter through DeviceNewFragment.this.adapter.
        MyDeviceTypeListAdapter adapter = new MyDeviceTypeListAdapter(getActivity(), mDatas, R.layout.item_my_device_type_popup);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The popup width is the screen width minus the size DimenUtils gives for R.dimen.x60. For
        // example, a 1080 px screen and a 60 px result give 1020 px, and the height wraps the
        // label grid.
        final PopupWindow popupWindow = new PopupWindow(view,
                screenWidth - (int) DimenUtils.generateSize(mContext, R.dimen.x60),
                ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable settings let a tap outside the popup or the back key
        // close it, and either way the dismiss listener below runs.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(numRl, 0, 0);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Rebuilds the full list from the stored group under the default title, just as
                // onEvent does, but leaves the empty-state panel as it was.
                list.clear();
                if(baseRoomGroupPo != null && baseRoomGroupPo.getDevInfoList() != null) {
                    list.addAll(baseRoomGroupPo.getDevInfoList());
                }
                numAllTv.setText("我的设备" + "(" + list.size() + ")");
                DeviceNewFragment.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Turns the tapped label back into its type code and keeps only the matching
                // devices from the stored group. For example, a group of four devices with two
                // lights, filtered by the light label, leaves two entries and titles the grid with
                // that label and "(2)".
                String type = map.get(mDatas.get(position));
                List<DevInfo> devInfoList = baseRoomGroupPo.getDevInfoList();
                list.clear();
                for (int i = 0; devInfoList != null && i < devInfoList.size(); i++) {
                    DevInfo deviceListBean = devInfoList.get(i);
                    String deviceType = deviceListBean.getType();
                    if (deviceType != null && deviceType.equals(type)) {
                        list.add(deviceListBean);
                    }
                }
                numAllTv.setText(mDatas.get(position) + "(" + list.size() + ")");
                DeviceNewFragment.this.adapter.notifyDataSetChanged();
            }
        });

        // Runs for every way the popup closes, including the dismiss() calls in both click
        // handlers, so the opacity and the arrow are restored exactly once per popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Starting at -180, which looks the same as the 180 left by the opening animation,
                // turns the arrow back to its resting angle.
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIv, "rotation", -180, 0);
                animator.setDuration(500);
                animator.start();
                scrollView.setAlpha(1f);

            }
        });
    }
    /**
     * Requests news and fills at most two fixed slots. Only a result whose code is 600 is used.
     * Item 0 goes to the first slot, item 1 to the second, and any later items are ignored. A slot
     * is made visible when it is filled but is never hidden here, so a slot with no matching item
     * keeps its earlier state.
     */
    private void selectNews() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<News>>>() {
            @Override
            public void onNext(NetworklResult<List<News>> result) {
                if (result.getRetCode() == 600) {
                    List<News> newsList = result.getData();
                    for (int i = 0; i < newsList.size(); i++) {
                        // Declared final so that the click listener of each slot captures its own
                        // News object and passes it to the detail screen.
                        final News news = newsList.get(i);
                        switch (i) {
                            case 0:
                                news1Rl.setVisibility(View.VISIBLE);
                                GlideUtils.loadCornerImageView(getActivity(),news.getCoverImg(), news1Iv,19);
                                news1Tv.setText(news.getTitle());
                                // Formats the item's creation time with a full date-and-time
                                // pattern through DateUtil.
                                time1Tv.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss",news.getCreateTime()));
                                news1Rl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, DeviceNewsActivity.class);
                                        intent.putExtra("news", news);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            case 1:
                                news2Rl.setVisibility(View.VISIBLE);
                                GlideUtils.loadCornerImageView(getActivity(),news.getCoverImg(), news2Iv,19);
                                news2Tv.setText(news.getTitle());
                                time2Tv.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss",news.getCreateTime()));
                                news2Rl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, DeviceNewsActivity.class);
                                        intent.putExtra("news", news);
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }

                    }
                }
            }
        };

        // Failures are only logged, so both news slots keep whatever they last showed.
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<List<News>>> ps = new ProgressSubscriber<NetworklResult<List<News>>>(mContext, onNextListener, onErrorListener, false, "");
        NetworkManager.getInstance().selectNews(ps, "47e8010c5a96471e86844371edf53fb9",0,2);
    }

    @Override
    public void update() {
        // Clears the type labels so the popup offers only "all" until the next group event
        // rebuilds them, then reloads the two news slots.
        map.clear();
        //新闻
        selectNews();
    }
}
