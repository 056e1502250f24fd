package com.lorbeDor.client.network.subscribers;

/**
 * Receives a call's failure (no connection, a bad answer) on the main thread.
 */
public interface SubscriberOnErrorListener {
    void OnError(Throwable e);
}
