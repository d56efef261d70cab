/*
 * Handles a tap in a history item's popup menu by closing the popup and asking the user to confirm
 * deleting that item.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.view.View;
import android.widget.AdapterView;

import com.mellavo.camerastudy.http.bean.HistoryItem;

import app.actions.ActionLambda;
import app.ui.listeners.ConfirmDialogKt;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final androidx.appcompat.widget.ListPopupWindow popup;
    public final HistoryFragment host;
    public final HistoryItem item;

    public HistoryItemClickListener(androidx.appcompat.widget.ListPopupWindow popup, HistoryFragment historyFragment, HistoryItem historyItem) {
        this.popup = popup;
        this.host = historyFragment;
        this.item = historyItem;
    }

    /**
     * The tapped position and row are not read, so every entry in the popup leads to the same
     * delete dialog.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int defaultIndex = HistoryFragment.DEFAULT_INDEX;
        androidx.appcompat.widget.ListPopupWindow popupWindow = this.popup;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$this_apply");
        HistoryFragment historyFragment = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        HistoryItem aiHistory = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiHistory, "$aiHistory");
        // The popup is dismissed before the dialog opens. ActionLambda receives the fragment and
        // this HistoryItem to act on after confirmation.
        popupWindow.dismiss();
        ConfirmDialogKt.showConfirmDialog(historyFragment.requireActivity(), R.string.delete_history_title, R.string.delete_cannot_undo, 0, 0, null, new ActionLambda(historyFragment, 28, aiHistory), 262118);
    }
}
