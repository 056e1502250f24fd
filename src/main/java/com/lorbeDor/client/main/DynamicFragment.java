package com.lorbeDor.client.main;

import com.lorbeDor.client.base.PlainFragment;

/**
 * The posts tab (tag "dynamic"); the issue "Posts" fills it.
 */
public class DynamicFragment extends PlainFragment {

    public DynamicFragment() {
        super("动态");
    }
}
