package com.lorbeDor.client.visitorstatistics.adapater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The record screen's pages, in the order of the list.
 */
public class RecordPagerAdapater extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public RecordPagerAdapater(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
