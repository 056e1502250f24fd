/*
 * Row holder that caches each child view by its id, so the tree is searched at most once per id
 * while lookups keep finding a view.
 */
package com.lorbeDor.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * A row holder that finds each child view once and keeps it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to its found view and lives as long as the holder, which is reused across
     * many binds.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // When findViewById finds nothing, null is stored, and the next call for that id searches
        // again. A view of the wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
