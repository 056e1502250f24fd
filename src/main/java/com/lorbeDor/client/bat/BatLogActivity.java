/*
 * Switches between two views by visibility: a list of today's face records that this class fills,
 * and a container that receives HighLogFragment. select recolors the tabs, shows one side, and
 * loads that side at most once per activity, guarded by two flags. Later clicks only toggle
 * visibility. highNum is written from the intent before the tabs are labelled, so it is set by the
 * time the fragment is added.
 */
package com.lorbeDor.client.bat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.bat.adapter.HighTemperatureListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.CountPo;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Two tabs over today's counts that EpidemicControlActivity passes ("allNum", "highNum"): the face
 * library (index 0, today's face records) and the abnormal temperatures (index 1, HighLogFragment).
 * The extra "index" picks the first tab shown; each tab loads when first shown.
 */
public class BatLogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Today's high-temperature count, read by HighLogFragment.
     */
    public static int highNum;

    /**
     * The two tabs' labels, which also act as their buttons.
     */
    private TextView allTab, highTab;
    private RecyclerView faceRv;
    /**
     * The container of HighLogFragment; it is hidden or shown together with the fragment inside
     * it.
     */
    private View highFl;
    /**
     * Refilled in place on a successful reply; the adapter is built over this list.
     */
    private final List<DevAlarmInfoPo> faces = new ArrayList<>();
    private HighTemperatureListAdapter adapter;
    /**
     * Set before the request or fragment add starts, so repeated clicks never start a second one.
     * A face load that fails is not retried on this screen.
     */
    private boolean facesLoaded, highAdded;

    @Override
    protected int setLayout() {
        return R.layout.activity_bat_log;
    }

    @Override
    protected void setupView() {
        CustomToolBar toolBar = findViewById(R.id.custom_toolbar);
        toolBar.setTitle("测温记录");
        toolBar.setBackIcon(R.drawable.back);

        // Static: each new BatLogActivity overwrites it, and the value stays after this screen
        // closes.
        highNum = getIntent().getIntExtra("highNum", 0);
        allTab = findViewById(R.id.tv_tab_all);
        highTab = findViewById(R.id.tv_tab_high);
        // Both counts fall back to 0 when the caller gives no extra.
        allTab.setText("人脸库 " + getIntent().getIntExtra("allNum", 0) + "人");
        highTab.setText("异常温度 " + highNum + "人");
        allTab.setOnClickListener(this);
        highTab.setOnClickListener(this);

        faceRv = findViewById(R.id.rv_face);
        highFl = findViewById(R.id.fl_high);
        adapter = new HighTemperatureListAdapter(mContext, faces, R.layout.item_high_temperature_list);
        faceRv.setLayoutManager(new LinearLayoutManager(mContext));
        faceRv.setAdapter(adapter);

        // Index 0 shows faces and 1 shows the high tab. Any other value leaves both views gone and
        // loads nothing.
        select(getIntent().getIntExtra("index", 0));
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the high tab selects the face tab.
        select(v.getId() == R.id.tv_tab_high ? 1 : 0);
    }

    private void select(int index) {
        allTab.setTextColor(index == 0 ? 0xFF000000 : 0xFF999999);
        highTab.setTextColor(index == 1 ? 0xFF000000 : 0xFF999999);
        faceRv.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        highFl.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // The fragment is added once; its view then stays in fl_high and follows that container's
        // visibility.
        if (index == 1 && !highAdded) {
            highAdded = true;
            getSupportFragmentManager().beginTransaction().add(R.id.fl_high, new HighLogFragment()).commit();
        } else if (index == 0 && !facesLoaded) {
            facesLoaded = true;
            loadFaces();
        }
    }

    /**
     * Today's face records, in epoch seconds as the dashboard counts them.
     */
    private void loadFaces() {
        SubscriberOnNextListener<NetworklResult<CountPo>> onNextListener = new SubscriberOnNextListener<NetworklResult<CountPo>>() {
            @Override
            public void onNext(NetworklResult<CountPo> bean) {
                // Rows are replaced only when the code is 600 and both the data and its list are
                // present. Otherwise the earlier rows stay.
                if (bean.getRetCode() == 600 && bean.getData() != null && bean.getData().getList() != null) {
                    faces.clear();
                    faces.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        // Both bounds come from the same Date, today. Dividing by 1000 turns DateUtil's
        // milliseconds into seconds.
        Date now = new Date();
        // The arguments are null, 1 and 1000, then the day's start and end in seconds, the same
        // order BatStatisticsActivity uses for this call.
        NetworkManager.getInstance().tempGetFaceList(new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, ""),
                null, 1, 1000, DateUtil.getMin(now) / 1000, DateUtil.getMax(now) / 1000);
    }
}
