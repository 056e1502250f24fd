// Stand-in for the TwinklingRefreshLayout library's listener, written from the app's calls:
// callers subclass it anonymously and override both methods.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Called once when a pull-down is released past the threshold. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Called once when a pull-up at the bottom is released past the threshold. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
