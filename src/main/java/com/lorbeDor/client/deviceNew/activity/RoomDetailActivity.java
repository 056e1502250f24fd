/*
 * Shows one room: its name, plus device and scene fragments switched by two tabs. setupView reads
 * the room id and name from the intent, adds both fragments with the device tab visible, fetches
 * the room's devices and scenes, and registers with EventBus. A successful fetch writes the two
 * counts into the tab labels and passes the whole result to whichever device and scene listeners
 * are set. Posting the string "refresh_emp_room_detail" on EventBus runs the same fetch again, and
 * the activity unregisters in onDestroy.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.deviceNew.fragment.RoomDeviceListFragment;
import com.lorbeDor.client.deviceNew.fragment.RoomSceneListFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomDetailActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_device)
    TextView deviceTv;
    @BindView(R.id.tv_scene)
    TextView sceneTv;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RoomDeviceListFragment roomDeviceListFragment;
    private RoomSceneListFragment roomSceneListFragment;
    /**
     * Room id from the "id" extra, sent with the first fetch and every refresh.
     */
    private String id;
    /**
     * At most one listener of each kind; a later setter call replaces the earlier one, and null
     * turns delivery off.
     */
    private OnRoomDeviceListener onRoomDeviceListener;
    private OnRoomSceneListener onRoomSceneListener;
    @Override
    protected int setLayout() {
        return R.layout.activity_room_detail_new;
    }

    @Override
    protected void setupView() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        nameTv.setText(name);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        roomDeviceListFragment = new RoomDeviceListFragment();
        roomSceneListFragment = new RoomSceneListFragment();
        fragmentTransaction.add(R.id.fl_root,roomDeviceListFragment);
        fragmentTransaction.add(R.id.fl_root,roomSceneListFragment);
        // The device tab is shown first, matching the label colours used by its click branch.
        fragmentTransaction.show(roomDeviceListFragment);
        fragmentTransaction.hide(roomSceneListFragment);
        fragmentTransaction.commit();
        // A listener set after a response has arrived does not get that result; it gets the next
        // one, from a refresh event.
        selectRoomById();
        // Registration lets onEvent receive posts; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    public void setOnRoomDeviceListener(OnRoomDeviceListener onRoomDeviceListener) {
        this.onRoomDeviceListener = onRoomDeviceListener;
    }

    public void setOnRoomSceneListener(OnRoomSceneListener onRoomSceneListener) {
        this.onRoomSceneListener = onRoomSceneListener;
    }

    @OnClick({R.id.iv_back, R.id.tv_device, R.id.tv_scene})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_device:
                // The selected tab gets the stronger blue and the other the lighter one; each
                // branch shows one fragment and hides the other.
                deviceTv.setTextColor(Color.parseColor("#1F71E6"));
                sceneTv.setTextColor(Color.parseColor("#99b6ef"));
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(roomDeviceListFragment);
                fragmentTransaction.hide(roomSceneListFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_scene:
                deviceTv.setTextColor(Color.parseColor("#99b6ef"));
                sceneTv.setTextColor(Color.parseColor("#1F71E6"));
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(roomDeviceListFragment);
                fragmentTransaction.show(roomSceneListFragment);
                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * 按房间id查询设备和场景
     */
    private void selectRoomById(){
        SubscriberOnNextListener<NetworklResult<BaseRoomGroupPo>> baseRoomGroupPoSubscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<BaseRoomGroupPo>>() {
            @Override
            public void onNext(NetworklResult<BaseRoomGroupPo> baseRoomGroupPoNetworklResult) {
                // Only a return code of 600 updates the labels and listeners; other codes change
                // nothing.
                if(baseRoomGroupPoNetworklResult.getRetCode()== 600){
                    BaseRoomGroupPo baseRoomGroupPo = baseRoomGroupPoNetworklResult.getData();
                    // A null device list counts as zero; a list of 3 devices gives the label
                    // "智能设备(3)".
                    if(baseRoomGroupPo.getDevInfoList()!=null){
                        deviceTv.setText("智能设备("+baseRoomGroupPo.getDevInfoList().size()+")");
                    }else{
                        deviceTv.setText("智能设备(0)");
                    }
                    if(baseRoomGroupPo.getDevSceneList()!=null){
                        sceneTv.setText("智能场景("+baseRoomGroupPo.getDevSceneList().size()+")");
                    }else{
                        sceneTv.setText("智能场景(0)");
                    }
                    // Each listener is called only if one is set, and both receive the same
                    // BaseRoomGroupPo.
                    if(onRoomDeviceListener!=null){
                        onRoomDeviceListener.onDevice(baseRoomGroupPo);
                    }
                    if(onRoomSceneListener!=null){
                        onRoomSceneListener.onScene(baseRoomGroupPo);
                    }
                }
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<BaseRoomGroupPo>> progressSubscriber = new ProgressSubscriber<>(mContext,baseRoomGroupPoSubscriberOnNextListener,subscriberOnErrorListener,false,"");
        NetworkManager.getInstance().selectRoomById(progressSubscriber,id);
    }

    /**
     * The Object parameter receives every posted event type; only a String exactly equal to
     * "refresh_emp_room_detail" starts a refetch, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onEvent(Object event) {
        if (event instanceof String) {
            String type = (String) event;
            if (type.equals("refresh_emp_room_detail")) {
                selectRoomById();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the destroyed activity and
        // could still call onEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both callbacks receive the full room result, so a listener can read either list from it.
     */
    public interface OnRoomDeviceListener {
        void onDevice(BaseRoomGroupPo baseRoomGroupPo);
    }

    public interface OnRoomSceneListener {

        void onScene(BaseRoomGroupPo baseRoomGroupPo);

    }
}
