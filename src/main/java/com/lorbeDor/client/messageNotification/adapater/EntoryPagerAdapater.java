package com.lorbeDor.client.messageNotification.adapater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a pager screen (the two-tab approval screen, the visitor records), in the order of the list.
 */
public class EntoryPagerAdapater extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public EntoryPagerAdapater(FragmentManager fm, ArrayList<Fragment> fragments) {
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
