package adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.mellavo.camerastudy.http.bean.HistoryItem;

/** Rows are the same item when their problem ids match, and unchanged when all fields match. */
public final class HistoryItemCallback extends DiffUtil.ItemCallback<HistoryItem> {
    @Override
    public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        return oldItem.getProblem_id() == newItem.getProblem_id();
    }

    @Override
    public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        return oldItem.equals(newItem);
    }
}
