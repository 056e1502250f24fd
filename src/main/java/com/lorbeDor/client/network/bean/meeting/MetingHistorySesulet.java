package com.lorbeDor.client.network.bean.meeting;

/**
 * One meeting of the history list: a booking that has ended.
 */
public class MetingHistorySesulet extends MtOrderRecord {
}
