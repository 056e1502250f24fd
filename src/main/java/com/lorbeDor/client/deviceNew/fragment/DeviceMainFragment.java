/*
 * Hosts three child fragments for devices, rooms and scenes in one container and switches between
 * them from three tabs, showing one at a time. setupView adds all three once with the device list
 * visible, and tab clicks reuse those instances by show and hide. Every tab click, an EventBus
 * string "refresh_emp_room" and the update callback from MyCompanyActivity call selectEmpRoom.
 * That method fetches the room group and posts it on EventBus. onResume writes the user's name
 * with a greeting chosen by the hour, and the add button opens RecommendActivity.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.RecommendActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.DimenUtils;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMainFragment extends BaseFragment implements MyCompanyActivity.DeviceUpdate {
    @BindView(R.id.tv_room)
    TextView roomTv;
    @BindView(R.id.tv_device)
    TextView deviceTv;
    @BindView(R.id.tv_scene)
    TextView sceneTv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.iv_user_icon)
    ImageView userIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.fl_root)
    FrameLayout rootFl;
    /**
     * Created once in setupView and kept so each tab switch shows and hides the same instances.
     */
    private RoomListFragment roomListFragment;
    private DeviceNewFragment deviceNewFragment;
    private FragmentManager fragmentManager;
    private SceneListFragment sceneListFragment;
    /**
     * Replaced on every tab switch, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private UserInfo userInfo;
    /**
     * Read only in onResume to pick the greeting.
     */
    private Calendar Cal;
    /**
     * Last room group received with code 600; the same object is posted on EventBus.
     */
    private BaseRoomGroupPo baseRoomGroupPo;

    @Override
    protected int setLayout() {
        return R.layout.fragment_device_new;
    }

    @Override
    protected void setupView() {
        // User details must already be loaded: they are read here for the avatar and again in
        // onResume for the name.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        GlideUtils.loadCiclreImageView(mContext, userInfo.getUserDetails().getHeadPortrait(), userIv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootFl.getLayoutParams();
        // Negative top margin equal to the x43 dimension in pixels, which shifts the container up
        // by that amount.
        layoutParams.topMargin = (int) DimenUtils.generateSize(getActivity(), R.dimen.x43) * -1;
        rootFl.setLayoutParams(layoutParams);

        fragmentManager = getChildFragmentManager();

        deviceNewFragment = new DeviceNewFragment();
        roomListFragment = new RoomListFragment();
        sceneListFragment = new SceneListFragment();

        // All three children go into the same container in one transaction. Later clicks only
        // toggle their visibility, so each child keeps its state between switches.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_root, deviceNewFragment);
        fragmentTransaction.add(R.id.fl_root, roomListFragment);
        fragmentTransaction.add(R.id.fl_root, sceneListFragment);
        fragmentTransaction.show(deviceNewFragment);
        fragmentTransaction.hide(roomListFragment);
        fragmentTransaction.hide(sceneListFragment);
        fragmentTransaction.commit();

        selectEmpRoom();

        // Registered here and unregistered in onDestroy, so onEvent receives posts for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        // Makes this fragment the receiver of MyCompanyActivity's update callback, which lands in
        // update().
        MyCompanyActivity.setDeviceUpdate(this);
    }

    @Override
    public void onResume() {
        // Rebuilt on every resume so the greeting follows the current hour.
        String userName = userInfo.getUserDetails().getName();
        Cal = Calendar.getInstance();
        int curHour = Cal.get(Cal.HOUR_OF_DAY);
        // Each range includes its lower hour and excludes its upper: 5–10, 11–12, 13–17 and 18–22.
        // Hours 23 through 4 match no branch, so only the name is shown. Example: at 12:30 the
        // hour is 12, which falls in 11–12 and appends the second greeting.
        if (curHour >= 5 && curHour < 11) {
            userName += ",上午好";
        } else if (curHour >= 11 && curHour < 13) {
            userName += ",中午好";
        } else if (curHour >= 13 && curHour < 18) {
            userName += ",下午好";
        } else if (curHour >= 18 && curHour < 23) {
            userName += ",晚上好";
        }
        nameTv.setText(userName);
        super.onResume();
    }

    @OnClick({R.id.tv_room, R.id.tv_device, R.id.tv_scene, R.id.iv_add})
    public void onClick(View v) {
        // Each tab case reloads the room group, turns its own label white, dims the other two,
        // shows only its own underline view, and shows only its own child fragment.
        switch (v.getId()) {
            case R.id.tv_device:
                selectEmpRoom();
                deviceTv.setTextColor(Color.parseColor("#ffffff"));
                roomTv.setTextColor(Color.parseColor("#b7d0f5"));
                sceneTv.setTextColor(Color.parseColor("#b7d0f5"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(deviceNewFragment);
                fragmentTransaction.hide(roomListFragment);
                fragmentTransaction.hide(sceneListFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_room:
                selectEmpRoom();
                deviceTv.setTextColor(Color.parseColor("#b7d0f5"));
                roomTv.setTextColor(Color.parseColor("#ffffff"));
                sceneTv.setTextColor(Color.parseColor("#b7d0f5"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(deviceNewFragment);
                fragmentTransaction.show(roomListFragment);
                fragmentTransaction.hide(sceneListFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_scene:
                selectEmpRoom();
                deviceTv.setTextColor(Color.parseColor("#b7d0f5"));
                roomTv.setTextColor(Color.parseColor("#b7d0f5"));
                sceneTv.setTextColor(Color.parseColor("#ffffff"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(deviceNewFragment);
                fragmentTransaction.hide(roomListFragment);
                fragmentTransaction.show(sceneListFragment);
                fragmentTransaction.commit();
                break;
            // The add button starts an activity only; the current tab and data stay as they are.
            case R.id.iv_add:
                Intent intent = new Intent(mContext, RecommendActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only return code 600 stores and posts the result. Other codes and errors leave
     * baseRoomGroupPo as it was; errors are only logged.
     */
    private void selectEmpRoom() {
        SubscriberOnNextListener<NetworklResult<BaseRoomGroupPo>> subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<BaseRoomGroupPo>>() {
            @Override
            public void onNext(NetworklResult<BaseRoomGroupPo> result) {
                if (result.getRetCode() == 600) {
                    baseRoomGroupPo = result.getData();
                    // Subscribers elsewhere receive the room group from this post. This fragment's
                    // own onEvent gets it too through its Object parameter but ignores it, since
                    // it is not a String.
                    EventBus.getDefault().post(baseRoomGroupPo);
                }
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<BaseRoomGroupPo>> progressSubscriber = new ProgressSubscriber<>(mContext, subscriberOnNextListener, subscriberOnErrorListener, false, "");
        NetworkManager.getInstance().selectEmpRoom(progressSubscriber);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        if (msg instanceof String) {
            if (((String) msg).equals("refresh_emp_room")) {
                selectEmpRoom();
            }
        }
    }

    @Override
    public void update() {
        selectEmpRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupView, so no further events reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
