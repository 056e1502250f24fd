package com.lorbeDor.client.visitorstatistics.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.blacklist.BlackListResulet;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * Static helper for the visitor records. Results reach the caller only as Handler messages:
 * what 1 with the list in obj, 2 when the list is empty, 3 for another code, 4 when the call fails.
 */
public class utils {

    /**
     * 访客记录查询: by keyword, record id, time range (0 = none), visit type and agree status; an
     * empty String does not filter.
     */
    public static void visitorSearch(Handler handler, Context context, String keyword, String id, long startTime, long endTime,
                                     String typeName, String agreeStatus) {
        ProgressSubscriber<NetworklResult<List<VisitorSearchResulet>>> subscriber =
                new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworklResult<List<VisitorSearchResulet>>>() {
                    @Override
                    public void onNext(NetworklResult<List<VisitorSearchResulet>> result) {
                        send(handler, result.getRetCode(), result.getData());
                    }
                }, onError(handler), false, "");
        NetworkManager.getInstance().visitorSearch(subscriber, keyword, id, startTime, endTime, typeName, agreeStatus);
    }

    /**
     * 黑名单: by id and name (empty = all), time added (0 = none), one page.
     */
    public static void getBlackList(Handler handler, Context context, String id, String name, long startTime, long endTime,
                                    int pageNo, int pageSize) {
        ProgressSubscriber<NetworklResult<List<BlackListResulet>>> subscriber =
                new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworklResult<List<BlackListResulet>>>() {
                    @Override
                    public void onNext(NetworklResult<List<BlackListResulet>> result) {
                        send(handler, result.getRetCode(), result.getData());
                    }
                }, onError(handler), false, "");
        NetworkManager.getInstance().getBlackList(subscriber, id, name, startTime, endTime, pageNo, pageSize);
    }

    private static void send(Handler handler, int retCode, List<?> data) {
        Message msg = new Message();
        if (retCode != 600) {
            msg.what = 3;
        } else if (data == null || data.isEmpty()) {
            msg.what = 2;
        } else {
            msg.what = 1;
            msg.obj = data;
        }
        handler.sendMessage(msg);
    }

    private static SubscriberOnErrorListener onError(final Handler handler) {
        return new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                handler.sendEmptyMessage(4);
            }
        };
    }
}
