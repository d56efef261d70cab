package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import q5.j1_2;
import q5.p1_2;

public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only the four-argument constructor sets this to true; the orientation constructor leaves it
     * false.
     */
    public boolean scrollEnabled;

    public MyLinearLayoutManager(int orientation) {
        super(orientation);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.scrollEnabled = true;
    }

    @Override
    public final void d0(j1_2 recycler, p1_2 state) {
        // Any exception from the superclass call is caught and dropped, so it never reaches the
        // caller.
        try {
            super.d0(recycler, state);
        } catch (Exception e) {
            // 忽略布局过程中的异常
        }

    }

    @Override
    public final boolean e() {
        // Always false while scrollEnabled is false, whatever the superclass returns.
        return this.scrollEnabled && super.e();
    }
}
