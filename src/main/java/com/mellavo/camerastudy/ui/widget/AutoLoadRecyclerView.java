package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AutoLoadScrollListener;
import app.ui.listeners.ItemClickCallback;

/**
 * RecyclerView that registers its own scroll listener at construction, so callers only supply the
 * click listener.
 */
public class AutoLoadRecyclerView extends RecyclerView {
    public final AutoLoadScrollListener clickHelper;

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.clickHelper = new AutoLoadScrollListener(this);
        addOnScrollListener(this.clickHelper);
    }

    /**
     * Replaces the helper's listener; the last call wins.
     */
    public void setOneClickListener(ItemClickCallback listener) {
        AutoLoadScrollListener clickHelper = this.clickHelper;
        clickHelper.listener = listener;
    }
}
