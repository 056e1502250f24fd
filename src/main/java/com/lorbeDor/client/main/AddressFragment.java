package com.lorbeDor.client.main;

import com.lorbeDor.client.base.PlainFragment;

/**
 * The address-book tab (tag "address"); the issue "Home tab and address book" fills it.
 */
public class AddressFragment extends PlainFragment {

    public AddressFragment() {
        super("通讯录");
    }
}
