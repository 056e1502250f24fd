/*
 * Hosts the app's five bottom tabs and checks for an app update when it starts. setupView
 * registers with EventBus, shows the home tab and calls checkVerson. Each tab tap goes through
 * onClick, which creates that tab's fragment on first use, adds it to mFragmentList and lets
 * replaceFragment show it while hiding the rest. When the server reports a higher version, a
 * dialog starts a download on a worker thread, and progress, failure and completion come back as
 * Handler messages. A finished file goes to the installer only after hasSameSigner accepts it, and
 * two back presses within two seconds exit the app.
 */
package com.lorbeDor.client.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.EventBean.MainMessageBean;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.base.MyApplication;
import com.lorbeDor.client.deviceNew.fragment.DeviceMainFragment;
import com.lorbeDor.client.dialog.UIAlertOneDialog;
import com.lorbeDor.client.dialog.VersonDialog;
import com.lorbeDor.client.main.bean.download;
import com.lorbeDor.client.network.bean.me.CheckVerson;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DowloadUtils;
import com.lorbeDor.client.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout must hold the five tab icons and tab layouts bound by MainActivity_ViewBinding, plus
 * the fl_container frame that replaceFragment fills.
 */
public class MainActivity extends BaseActivity {


    @BindView(R.id.home_image)
    ImageView homeImage;
    @BindView(R.id.address_image)
    ImageView addressImage;
    @BindView(R.id.device_image)
    ImageView deviceImage;
    @BindView(R.id.dynamic_image)
    ImageView dynamicImage;
    @BindView(R.id.me_image)
    ImageView meImage;
    /**
     * Each tab fragment stays null until its tab is first picked; once created it is kept and
     * reused for every later tap on that tab.
     */
    private HomeFragment homeFragment = null;
    private AddressFragment addressFragment = null;
    private DeviceMainFragment deviceMainFragment = null;
    private DynamicFragment dynamicFragment = null;
    private MeFragment meFragment = null;
    /**
     * Tags passed to the fragment transaction when a fragment is added to the container.
     */
    private String homeTag = "home";
    private String addressTag = "address";
    private String deviceTag = "device";
    private String dynamicTag = "dynamic";
    private String meTag = "me";
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;
    /**
     * Text view taken from the update dialog; it stays null until that dialog is shown, which is
     * why the permission callbacks check it before use.
     */
    TextView downText;
    /**
     * Request code for the installer activity, matched again in onActivityResult.
     */
    private int INSTANSCODE = 1;
    /**
     * Path of the last completed download, set by the handler's completion case and reused when
     * the install is tapped again.
     */
    private String apkUrl = "";

    /**
     * Fragments created so far, in first-use order; replaceFragment adds, shows and hides exactly
     * these.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupView() {
        // Paired with the unregister in onDestroy; without this call onEvent never receives any
        // notices.
        EventBus.getDefault().register(this);
        // Home is created at start so a tab is visible at once, and its icon is set to the
        // selected image to match.
        homeFragment = new HomeFragment();
        mFragmentList.add(homeFragment);
        replaceFragment(homeFragment, homeTag);
        homeImage.setImageResource(R.drawable.home_selected);

        checkVerson();
    }

    private void checkVerson() {
        // Only a reply with code 600 is acted on. Any other code, and any request error, leaves
        // the screen unchanged.
        NetworkManager.getInstance().checkVerson(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<CheckVerson>>() {
            @Override
            public void onNext(NetworklResult<CheckVerson> checkVersonNetworklResult) {
                if (checkVersonNetworklResult.getRetCode() == 600) {
                    String oldVersion = "";
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    PackageInfo packInfo = null;
                    try {
                        // Reads the installed versionName so it can be compared with the server's
                        // version.
                        packInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    oldVersion = packInfo.versionName;
                    CheckVerson checkVerson = checkVersonNetworklResult.getData();
                    if (checkVerson == null) {
                        return;
                    }
                    String newVersion = checkVerson.getVersionNum();
                    if (TextUtils.isEmpty(newVersion)) {
                        return;
                    }
                    // Versions are compared part by part as whole numbers, e.g. "1.2.10" is
                    // newer than "1.2.9". A part's number ends at its first non-digit ("0-beta"
                    // reads 0), and a missing part reads 0.
                    String[] oldV = oldVersion.split("\\.");
                    String[] newV = newVersion.split("\\.");
                    int oldVInt = 0;
                    int newVInt = 0;
                    for (int i = 0; oldVInt == newVInt && i < Math.max(oldV.length, newV.length); i++) {
                        oldVInt = i < oldV.length ? Integer.parseInt("0" + oldV[i].replaceAll("\\D.*", "")) : 0;
                        newVInt = i < newV.length ? Integer.parseInt("0" + newV[i].replaceAll("\\D.*", "")) : 0;
                    }
                    // The dialog appears only when the server's version is strictly higher. An
                    // equal or lower one shows nothing.
                    if (oldVInt < newVInt) {
                        VersonDialog versonDialog = new VersonDialog(mContext);
                        versonDialog.show();


                        // Kept in a field so the handler and the later callbacks can change the
                        // dialog's text and enabled state.
                        downText = (TextView) versonDialog.getText();
                        versonDialog.setOkClickListener(new VersonDialog.OkClick() {
                            @Override
                            public void onClick(View view) {
                                // The tapped view is disabled at once, so repeated taps don't
                                // start another download while this one runs.
                                view.setEnabled(false);
                                DowloadUtils dowloadUtils = new DowloadUtils(MainActivity.this, handler);
                                // Runs off the main thread; its results reach the UI only through
                                // handler messages.
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // When the text already shows the label set in
                                        // onActivityResult, the file is already on disk. A
                                        // completion message carrying the stored path then runs
                                        // the install again without a new download.
                                        if (downText.getText().equals("安装")) {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = apkUrl;
                                            handler.sendMessage(message);
                                        } else {
                                            // Without write-storage permission it asks for it
                                            // instead. The permission callbacks below then enable
                                            // downText again, so the user can tap once more.
                                            if (checkPermissions(mContext, PERMMISSION_WRITE_EXTERNAL_STORAGE)) {
                                                // DowloadUtils received the handler at construction;
                                                // here that handler treats 1 as completion, -1 as
                                                // failure and 3 as progress.
                                                dowloadUtils.downloadFiles(checkVersonNetworklResult.getData().getLinkUri(), "mianmian", "package.apk");
                                            } else {
                                                requestPermissions(MainActivity.this, "是否申请内存读写权限", 1, PERMMISSION_WRITE_EXTERNAL_STORAGE);
                                            }

                                        }
                                    }
                                };
                                thread.start();
                            }
                        });
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in setupView, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Object event) {
        if (event instanceof MainMessageBean) {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainMessageBean mainMessageBean = (MainMessageBean) event;
                    UIAlertOneDialog oneDialog = new UIAlertOneDialog(mContext);
                    oneDialog.show();
                    oneDialog.setTitle("重要通知");
                    oneDialog.setContent(mainMessageBean.getMessage());
                    oneDialog.setAlertOkClickListener(new UIAlertOneDialog.alertOkClick() {
                        @Override
                        public void onClick(View view) {
                            oneDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_address, R.id.ll_device, R.id.ll_dynamic, R.id.ll_me})
    public void onClick(View view) {
        // Every case first resets all five icons and then selects the tapped one, so exactly one
        // icon shows its selected image.
        switch (view.getId()) {
            case R.id.ll_home:
                clearSelected();
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    mFragmentList.add(homeFragment);
                }
                replaceFragment(homeFragment, homeTag);
                homeImage.setImageResource(R.drawable.home_selected);
                break;
            case R.id.ll_address:
                clearSelected();
                if (null == addressFragment) {
                    addressFragment = new AddressFragment();
                    mFragmentList.add(addressFragment);
                }
                replaceFragment(addressFragment, addressTag);
                addressImage.setImageResource(R.drawable.address_selected);
                break;
            case R.id.ll_device:
                clearSelected();
                if (null == deviceMainFragment) {
                    deviceMainFragment = new DeviceMainFragment();
                    mFragmentList.add(deviceMainFragment);
                }
                replaceFragment(deviceMainFragment, deviceTag);
                deviceImage.setImageResource(R.drawable.device_selected);
                break;
            case R.id.ll_dynamic:
                clearSelected();
                if (null == dynamicFragment) {
                    dynamicFragment = new DynamicFragment();
                    mFragmentList.add(dynamicFragment);
                }
                replaceFragment(dynamicFragment, dynamicTag);
                dynamicImage.setImageResource(R.drawable.dynamic_selected);
                break;
            case R.id.ll_me:
                clearSelected();
                if (null == meFragment) {
                    meFragment = new MeFragment();
                    mFragmentList.add(meFragment);
                }
                replaceFragment(meFragment, meTag);
                meImage.setImageResource(R.drawable.me_selected);
                break;
        }
    }

    private void clearSelected() {
        homeImage.setImageResource(R.drawable.home);
        addressImage.setImageResource(R.drawable.address);
        deviceImage.setImageResource(R.drawable.device);
        dynamicImage.setImageResource(R.drawable.dynamic);
        meImage.setImageResource(R.drawable.me);
    }

    /**
     * Adds to the container every listed fragment not yet added, then shows newFragment and hides
     * all the others in the same transaction. Fragments are never removed, so each keeps its view
     * across tab switches. Example: with home and me listed, picking me adds me if it is new,
     * shows it and hides home.
     */
    private void replaceFragment(Fragment newFragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_container, fragment, tag);
                }
            }
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (fragment != null) {
                if (fragment.equals(newFragment)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with mExitTime at 0, a press at 10000 ms shows the hint and records 10000. A
        // press at 11500 is within 2000 ms, so MyApplication.exit() runs, while a press at 12500
        // or later shows the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
                // Returns without calling super, so the first press goes no further than the hint.
                return false;
            }
            MyApplication.exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created during construction on the main thread, so it may change downText. The worker thread
     * and DowloadUtils reach the UI only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://下载完成
                    Log.e("555555555555", "下载完成" + msg.obj.toString());
                    apkUrl = msg.obj.toString();
                    File file = new File(apkUrl);
                    // A file whose package name or signing certificates differ from this app's is
                    // never passed to the installer.
                    if (!hasSameSigner(file)) {
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //判读版本大于等于7.0
                        Uri apkUri = FileProvider.getUriForFile(mContext, "com.lorbeDor.client.fileprovider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    }
                    // Started for a result, so onActivityResult can reset the dialog text when the
                    // installer returns.
                    startActivityForResult(intent, INSTANSCODE);

                    break;
                case -1://下载失败
                    // Enabled again, so the next tap retries the download.
                    downText.setEnabled(true);
                    break;
                case 3://下载中百分比

                    download download = (download) msg.obj;

                    Log.e("555555555555", download.getMlength() + "------------" + (download.getMlength() / download.getLength()) + "%");
                    // Multiplies by 100 before dividing, so integer division still gives a whole
                    // percent; for example, 512 of 2048 bytes gives 51200 / 2048 = 25%.
                    downText.setText("下载中" + (download.getMlength() * 100L) / download.getLength() + "%");
                    break;
            }
        }
    };

    /**
     * Accepts the file only if it parses as a package, has this app's package name and carries a
     * non-empty signature set equal, as a set, to the installed app's, so order and duplicates
     * don't matter. Any lookup failure gives false.
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result the installer returns, the text changes to the install label and the
        // view is enabled. A later tap then repeats the install from apkUrl without downloading
        // again.
        if (requestCode == INSTANSCODE) {
            downText.setText("安装");
            downText.setEnabled(true);
        }
    }

    /**
     * With the storage permission granted, the update button is enabled again, so the next tap
     * downloads.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (downText != null) {
            downText.setEnabled(true);
        }
    }

    /** Denied, the button is enabled again too, so the next tap asks once more. */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (downText != null) {
            downText.setEnabled(true);
        }
    }
}
