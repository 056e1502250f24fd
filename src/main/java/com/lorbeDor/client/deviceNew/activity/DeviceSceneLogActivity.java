/*
 * Hosts two log lists, one for devices and one for scenes, in one container and switches between
 * them like tabs. setupView reads the starting tab from the "index" extra, adds both fragments to
 * fl_root, and shows one while hiding the other in a single transaction. A tab click recolors the
 * two labels, swaps which of view1 and view2 is visible, and shows or hides the fragments in a new
 * transaction. Both fragment instances are kept for the activity's lifetime, so switching tabs
 * never recreates them.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.deviceNew.fragment.DeviceLogListFragment;
import com.lorbeDor.client.deviceNew.fragment.SceneLogListFragment;

public class DeviceSceneLogActivity extends BaseActivity {
    @BindView(R.id.tv_device)
    TextView deviceTv;
    @BindView(R.id.tv_scene)
    TextView sceneTv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private DeviceLogListFragment deviceLogListFragment;
    private SceneLogListFragment sceneLogListFragment;
    /**
     * 0 selects the device tab and 1 the scene tab, and 0 is used when the extra is absent. For
     * any other value neither branch below runs, so both added fragments stay shown.
     */
    private int index = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_scene_log_new;
    }

    @Override
    protected void setupView() {
        index = getIntent().getIntExtra("index", 0);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments restored after a recreation are removed, so only the two added below show.
        for (Fragment restored : fragmentManager.getFragments()) {
            fragmentTransaction.remove(restored);
        }
        deviceLogListFragment = new DeviceLogListFragment();
        sceneLogListFragment = new SceneLogListFragment();
        fragmentTransaction.add(R.id.fl_root, deviceLogListFragment);
        fragmentTransaction.add(R.id.fl_root, sceneLogListFragment);

        // For 0 only the fragments are toggled; the labels and indicators keep the values set in
        // the layout.
        if (index == 0) {
            fragmentTransaction.show(deviceLogListFragment);
            fragmentTransaction.hide(sceneLogListFragment);
        } else if (index == 1) {
            deviceTv.setTextColor(Color.parseColor("#96b7f9"));
            sceneTv.setTextColor(Color.parseColor("#1674F8"));
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            fragmentTransaction.hide(deviceLogListFragment);
            fragmentTransaction.show(sceneLogListFragment);
        }
        fragmentTransaction.commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_device, R.id.tv_scene})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_device:
                deviceTv.setTextColor(Color.parseColor("#1674F8"));
                sceneTv.setTextColor(Color.parseColor("#96b7f9"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                // A new transaction is needed on every click, because the one from setupView has
                // already been committed and cannot be committed again.
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(deviceLogListFragment);
                fragmentTransaction.hide(sceneLogListFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_scene:
                deviceTv.setTextColor(Color.parseColor("#96b7f9"));
                sceneTv.setTextColor(Color.parseColor("#1674F8"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(deviceLogListFragment);
                fragmentTransaction.show(sceneLogListFragment);
                fragmentTransaction.commit();
                break;
        }
    }
}
