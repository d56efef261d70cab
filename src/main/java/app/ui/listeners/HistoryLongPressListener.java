package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.HistoryFragment;
import app.chat2.HistoryItemClickListener;
import app.chat2.ItemHolder;

import c5.a0_2;

import com.mellavo.camerastudy.http.bean.HistoryItem;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

import java.util.List;

import m.b2_2;

import q5.j0_2;

/**
 * On a long press over a history row, builds a b2_2 menu anchored to that row and sizes it to the
 * widest entry.
 */
public final class HistoryLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final ItemHolder owner;

    public HistoryLongPressListener(final AutoLoadRecyclerView recyclerView, final ItemHolder owner) {
        super();
        this.recyclerView = (RecyclerView) recyclerView;
        this.owner = owner;
    }

    @Override
    public final void onLongPress(final MotionEvent motionEvent) {
        final View child = this.recyclerView.E(motionEvent.getX(), motionEvent.getY());
        // A press that lands outside every row does nothing.
        if (child != null) {
            final ItemHolder owner = this.owner;
            if (owner != null) {
                final int position = RecyclerView.N(child);
                final HistoryFragment item = owner.item;
                final j0_2 adapter = item.adapter;
                List items;
                if (adapter != null) {
                    items = adapter.d.f;
                } else {
                    items = null;
                }
                jc.d_2.r(items);
                // position indexes the adapter's list directly, so that list must match the rows
                // the RecyclerView shows.
                final Object value = items.get(position);
                jc.d_2.t(value, "get(...)");
                final HistoryItem historyItem = (HistoryItem) value;
                final b2_2 popup = new b2_2(item.V(), null, 2130969371, 0);
                // Stored on the fragment, replacing any earlier popup reference.
                item.dialog = popup;
                popup.l = 5;
                final List list = jc.d_2.W(item.u(2131820953));
                final ArrayAdapter<String> menuAdapter = new ArrayAdapter<String>(item.V(), 2131492972, list);
                popup.g(null);
                popup.p(menuAdapter);
                final a0_2 activity = item.T();
                final FrameLayout frameLayout = new FrameLayout(activity);
                // UNSPECIFIED lets each row report its natural width.
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int count = menuAdapter.getCount();
                View view = null;
                int viewType = 0;
                int maxWidth = 0;
                // measure every menu row to size the popup to its widest entry
                for (int i = 0; i < count; ++i) {
                    // A row view is reused only while the view type is unchanged, as
                    // ArrayAdapter.getView expects.
                    final int itemViewType = menuAdapter.getItemViewType(i);
                    if (itemViewType != viewType) {
                        view = null;
                        viewType = itemViewType;
                    }
                    view = menuAdapter.getView(i, view, frameLayout);
                    view.measure(measureSpec, measureSpec2);
                    final int measuredWidth = view.getMeasuredWidth();
                    if (measuredWidth > maxWidth) {
                        maxWidth = measuredWidth;
                    }
                }
                // Rows measuring 120, 180 and 150 px give a width of 180.
                popup.e = maxWidth;
                popup.o = child;
                popup.p = new HistoryItemClickListener(popup, item, historyItem);
                popup.c();
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        // Returning true reports single taps as handled to the GestureDetector.
        return true;
    }
}
