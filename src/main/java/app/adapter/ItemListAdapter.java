/*
 * Builds each row in code as a vertical LinearLayout with two TextViews, the point above the
 * accuracy, and binds one LearnSubjectItem into it for each position. The holder keeps both text
 * views, so binding only sets their text and a click listener.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.camerastudy.http.bean.LearnSubjectItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * List of learning points of RefreshableListFragment: one row per LearnSubjectItem with its point
 * and accuracy; a tap hands the item to the click function. The list is the fragment's own, which
 * is changed in place before notifyDataSetChanged.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    /**
     * This is untyped, and each element is cast to LearnSubjectItem when it is bound.
     */
    public final ArrayList items;
    public final Function1 onItemClick;

    public ItemListAdapter(ArrayList items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams are set here because the row is not inflated into a parent: it
        // takes the full width and its height comes from its texts.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView pointText = new TextView(parent.getContext());
        TextView accuracyText = new TextView(parent.getContext());
        row.addView(pointText);
        row.addView(accuracyText);
        return new ItemViewHolder(row, pointText, accuracyText);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LearnSubjectItem item = (LearnSubjectItem) items.get(position);
        holder.pointText.setText(item.getPoint());
        holder.accuracyText.setText(item.getAccuracy());
        // The listener is set again on each bind, so a recycled row reports the item it shows now,
        // not the one it first held.
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it reflects in-place edits once the
        // adapter is notified.
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView pointText;
        public final TextView accuracyText;

        public ItemViewHolder(LinearLayout row, TextView pointText, TextView accuracyText) {
            super(row);
            this.pointText = pointText;
            this.accuracyText = accuracyText;
        }
    }
}
