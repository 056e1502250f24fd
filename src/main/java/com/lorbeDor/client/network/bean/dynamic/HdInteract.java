package com.lorbeDor.client.network.bean.dynamic;

/**
 * A post as it was saved, the answer to publishing one. The app reads nothing from it: the feed
 * is read again.
 */
public class HdInteract {
}
