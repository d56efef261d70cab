package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ItemHolder;

/** Hands every touch on the list to the gesture detector (long press on a history row) and a tap to the callback; never consumes it. */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public ItemHolder callback;
    public GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // A single tap (the detector reports it as handled) opens the row under it.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event) && callback != null) {
            android.view.View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
                callback.onItemClick(recyclerView.getChildAdapterPosition(child));
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
