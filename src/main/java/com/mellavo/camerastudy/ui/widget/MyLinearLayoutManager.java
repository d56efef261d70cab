/*
 * Linear layout manager whose vertical scrolling can be switched off through scrollEnabled, and
 * which swallows any exception thrown while laying out children.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled;

    /**
     * Leaves scrollEnabled false, so vertical scrolling stays off until a caller sets it; the XML
     * constructor below turns it on.
     */
    public MyLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.scrollEnabled = true;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // 忽略布局过程中的异常
        }

    }

    @Override
    public final boolean canScrollVertically() {
        // Both must hold, so a horizontal manager still returns false.
        return this.scrollEnabled && super.canScrollVertically();
    }
}
