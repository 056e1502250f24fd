package com.lorbeDor.client.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.lorbeDor.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The screens' base: it shows setLayout(), binds the views, then calls setupView(). It also asks
 * for permissions and reports the answer to onPermissionsGranted / onPermissionsDenied.
 */
public abstract class BaseActivity extends FragmentActivity {
    public static final String[] PERMMISSION_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMMISSION_CAMERA1 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        setupView();
    }

    protected abstract int setLayout();

    protected abstract void setupView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toastMessage(String message) {
        ToastUtils.showToast(message);
    }

    public boolean checkPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the rationale is shown as a toast first. Callers may be on a worker
     * thread (MainActivity's update download), so both run on the UI thread.
     */
    public void requestPermissions(final Activity activity, final String rationale, final int requestCode, final String... perms) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toastMessage(rationale);
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }
    }

    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /** Dims the window behind a popup: 0.4 while it shows, 1 to restore. */
    public void grayBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /** True when the text holds an emoji (a character outside the basic plane or a symbol block). */
    public boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
