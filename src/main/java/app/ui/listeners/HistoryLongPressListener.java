/*
 * Gesture listener on the history list that opens a one-item delete menu over the row under a long
 * press. It maps the touched child to its adapter position and reads the matching HistoryItem from
 * the fragment adapter's current list. It then builds a ListPopupWindow sized to its widest row
 * and anchored to that child. The popup is stored in the fragment's dialog field, and its item
 * clicks go to HistoryItemClickListener with the popup, fragment and item.
 */
package app.ui.listeners;

import com.mellavo.camerastudy.R;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.HistoryFragment;
import app.chat2.HistoryItemClickListener;
import app.chat2.ItemHolder;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;

import com.mellavo.camerastudy.http.bean.HistoryItem;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

import java.util.List;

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
        final View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // A press over empty space finds no child and does nothing.
        if (child != null) {
            final ItemHolder owner = this.owner;
            if (owner != null) {
                // Uses the adapter position rather than the child's index among visible views, so
                // it addresses the right list entry after scrolling.
                final int position = this.recyclerView.getChildAdapterPosition(child);
                final HistoryFragment item = owner.item;
                final ListAdapter adapter = item.adapter;
                List items;
                if (adapter != null) {
                    items = adapter.getCurrentList();
                } else {
                    items = null;
                }
                // The fragment's adapter must be set; a null list fails this check.
                kotlin.jvm.internal.Intrinsics.checkNotNull(items);
                final Object value = items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                final HistoryItem historyItem = (HistoryItem) value;
                final ListPopupWindow popup = new ListPopupWindow(item.requireContext(), null, 2130969371, 0);
                item.dialog = popup;
                popup.setDropDownGravity(5);
                final List list = kotlin.collections.CollectionsKt.listOf(item.getString(R.string.history_menu_delete));
                final ArrayAdapter<String> menuAdapter = new ArrayAdapter<String>(item.requireContext(), R.layout.item_popup_text, list);
                // Clears the popup's default background drawable.
                popup.setBackgroundDrawable(null);
                popup.setAdapter(menuAdapter);
                final FragmentActivity activity = item.requireActivity();
                final FrameLayout frameLayout = new FrameLayout(activity);
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int count = menuAdapter.getCount();
                View view = null;
                int viewType = 0;
                int maxWidth = 0;
                // measure every menu row to size the popup to its widest entry
                for (int i = 0; i < count; ++i) {
                    // A view is reused only while consecutive rows share a view type, since
                    // getView expects a convertView of the matching type.
                    final int itemViewType = menuAdapter.getItemViewType(i);
                    if (itemViewType != viewType) {
                        view = null;
                        viewType = itemViewType;
                    }
                    view = menuAdapter.getView(i, view, frameLayout);
                    // UNSPECIFIED lets each row report its natural width; with rows of 180 and 240
                    // px, the popup width becomes 240.
                    view.measure(measureSpec, measureSpec2);
                    final int measuredWidth = view.getMeasuredWidth();
                    if (measuredWidth > maxWidth) {
                        maxWidth = measuredWidth;
                    }
                }
                popup.setWidth(maxWidth);
                popup.setAnchorView(child);
                popup.setOnItemClickListener(new HistoryItemClickListener(popup, item, historyItem));
                popup.show();
            }
        }
    }

    /**
     * Returning true tells GestureDetector the tap was handled.
     */
    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        return true;
    }
}
