/*
 * Shows one subject's history items in a RecyclerView through ListAdapter, which diffs each
 * submitted list off the main thread with the given item callback and then rebinds only the rows
 * that changed. The view holder looks up both text views once, so binding only sets their text.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavo.camerastudy.http.bean.HistoryItem;

/**
 * Rows of a subject's history list: the problem text with its creation time below, in the
 * platform's two-line list row.
 */
public final class HistoryAdapter extends ListAdapter<HistoryItem, HistoryAdapter.Holder> {
    /**
     * One callback instance that callers can share instead of each creating their own.
     */
    public static final HistoryItemCallback DIFF_CALLBACK = new HistoryItemCallback();

    public HistoryAdapter(HistoryItemCallback callback) {
        super(callback);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = getItem(position);
        holder.title.setText(item.getProblem());
        // The creation time is shown as the raw string from the item, with no date formatting.
        holder.time.setText(item.getCreate_at());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;

        public Holder(View view) {
            super(view);
            this.title = view.findViewById(android.R.id.text1);
            this.time = view.findViewById(android.R.id.text2);
        }
    }
}
