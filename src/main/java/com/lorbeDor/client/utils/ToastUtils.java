package com.lorbeDor.client.utils;

import android.widget.Toast;

import com.lorbeDor.client.base.MyApplication;

/**
 * A short toast on the application context.
 */
public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
