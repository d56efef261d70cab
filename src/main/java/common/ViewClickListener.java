package common;

import android.app.Dialog;
import android.view.View;

import app.chat2.HistoryFragment;

/** Kind 9 closes the given dialog (the picker sheet's cancel button); kind 10 reloads the first page of a HistoryFragment. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            ((Dialog) target).dismiss();
        } else if (kind == 10) {
            ((HistoryFragment) target).loadFirstPage();
        }
    }
}
