/*
 * Watches its adapter through one observer and, on setAdapter, setEmptyView and each insert,
 * remove or full change, recomputes which of the list and the empty view show, hiding the error
 * view. setErrorView forces the error state until the next such recompute.
 */
package com.lorbeDor.client.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows its empty view instead of itself while the adapter has no items, and
 * its error view (list and empty view hidden) after setErrorView until the data changes again.
 */
public class EmptyErrorRecyclerView extends RecyclerView {
    private View emptyView;
    private View errorView;

    /**
     * Range changes and moves are not observed: they leave the item count, and so the empty state,
     * as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EmptyErrorRecyclerView(Context context) {
        super(context);
    }

    public EmptyErrorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is released first, so its later changes no longer toggle these views.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        errorView.setVisibility(VISIBLE);
        setVisibility(GONE);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    private void checkEmpty() {
        Adapter adapter = getAdapter();
        // Without an adapter nothing is decided and visibilities stay as they were.
        if (adapter == null) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        boolean empty = adapter.getItemCount() == 0;
        // With no empty view set, an empty list stays visible; with 0 items and an empty view set,
        // the list is GONE and the empty view VISIBLE.
        setVisibility(empty && emptyView != null ? GONE : VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
