package com.lorbeDor.client.network.subscribers;

/**
 * Receives a call's result on the main thread.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
