package com.lorbeDor.client.visitorstatistics.adapater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorbeDor.client.messageNotification.adapater.EntoryPagerAdapater;

import java.util.ArrayList;

/**
 * The record screen's pages, in the order of the list: the same pager as the approval screen's.
 */
public class RecordPagerAdapater extends EntoryPagerAdapater {

    public RecordPagerAdapater(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
