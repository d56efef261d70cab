package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AutoLoadScrollListener;
import app.ui.listeners.ItemClickCallback;

/**
 * RecyclerView that registers its own scroll listener at construction, so callers only supply the
 * listener that runs at the end of the list.
 */
public class AutoLoadRecyclerView extends RecyclerView {
    public final AutoLoadScrollListener scrollListener;

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.scrollListener = new AutoLoadScrollListener(this);
        addOnScrollListener(this.scrollListener);
    }

    /**
     * Replaces the helper's listener; the last call wins.
     */
    public void setLoadMoreListener(ItemClickCallback listener) {
        this.scrollListener.listener = listener;
    }
}
