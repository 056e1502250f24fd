/*
 * Adapts an RxJava Observer to two listener callbacks and an optional progress dialog. The dialog
 * is created in onSubscribe, and each later callback dismisses it before passing anything on, so
 * listeners run with the dialog already gone.
 */
package com.lorbeDor.client.network.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes to one call: shows a progress dialog with the message while it runs when asked to,
 * then hands the result to the next listener or the failure to the error listener.
 */
public class ProgressSubscriber<T> implements Observer<T> {
    private final Context context;
    private final SubscriberOnNextListener<T> onNextListener;
    private final SubscriberOnErrorListener onErrorListener;
    private final boolean showProgress;
    private final String message;
    private ProgressDialog dialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> onNextListener,
                              SubscriberOnErrorListener onErrorListener, boolean showProgress, String message) {
        this.context = context;
        this.onNextListener = onNextListener;
        this.onErrorListener = onErrorListener;
        this.showProgress = showProgress;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A ProgressDialog needs a live Activity window, so with any other Context, or with a
        // finishing Activity, the call runs without a dialog.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            // Not cancelable, so the back key cannot close it; it stays until the call delivers a
            // value, fails or completes.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        if (onNextListener != null) {
            onNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        if (onErrorListener != null) {
            onErrorListener.OnError(e);
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * Can run more than once per call (onNext and then onComplete); the null check and the reset
     * to null make the later runs do nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
