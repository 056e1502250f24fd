package com.lorbeDor.client.EventBean;

/**
 * Posted on EventBus after a patch-card request is approved or refused: the history page reloads.
 */
public class PathchCardHistory {
}
