package com.lorbeDor.client.main;

import com.lorbeDor.client.base.PlainFragment;

/**
 * The home tab (tag "home", shown first); the issue "Home tab and address book" fills it.
 */
public class HomeFragment extends PlainFragment {

    public HomeFragment() {
        super("首页");
    }
}
