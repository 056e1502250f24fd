/*
 * Fetches the device-type list for a key over the network and reports the outcome to the caller's
 * Handler as a Message. What 1 carries the list in obj, and what 2 signals failure. A success
 * listener and an error listener are wrapped in one ProgressSubscriber, which NetworkManager
 * drives when the request completes.
 */
package com.lorbeDor.client.device.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.device.DeviceResulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class utils {

    /**
     * 得到设备类型信息
     */
    public static void getTypeDevice(Context context,String key,Handler typeDeviceHandler)
    {
        SubscriberOnNextListener<NetworklResult<List<DeviceResulet>>> typeDeviceOnNext = new SubscriberOnNextListener<NetworklResult<List<DeviceResulet>>>() {
            @Override
            public void onNext(NetworklResult<List<DeviceResulet>> typeDeviceArr) {

                // Only return code 600 counts as success. Any other code ends as an empty what-2
                // message, just like a thrown error below, so the handler cannot tell the two
                // apart.
                if (typeDeviceArr.getRetCode() ==  600) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = typeDeviceArr.getData();
                    // The Handler runs handleMessage on its own looper's thread, so the list
                    // reaches the caller there.
                    typeDeviceHandler.sendMessage(msg);
                }else
                {
                    typeDeviceHandler.sendEmptyMessage(2);

                }
            }
        };

        SubscriberOnErrorListener typeDeviceOnErr = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                typeDeviceHandler.sendEmptyMessage(2);
            }
        };

        ProgressSubscriber<NetworklResult<List<DeviceResulet>>> typeDeviceSub = new ProgressSubscriber<>(context,typeDeviceOnNext, typeDeviceOnErr,false,"");
        NetworkManager.getInstance().getTypeDevice(typeDeviceSub,key);
    }
}
