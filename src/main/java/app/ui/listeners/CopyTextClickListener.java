package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.settings.ToastHelper;

import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;

/**
 * Closes the popup, copies the TextView text to the clipboard and shows a toast. kind 0 expects an
 * AnswerOptionsLayout container; any other kind expects a TypeWriteContainer.
 */
public final class CopyTextClickListener implements View.OnClickListener {
    public final int kind;
    public final xh.v_2 popupHolder;
    public final ViewGroup container;
    public final TextView textView;

    public CopyTextClickListener(xh.v_2 popupHolder, ViewGroup container, TextView textView, int kind) {
        this.kind = kind;
        this.popupHolder = popupHolder;
        this.container = container;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        TextView textView = this.textView;
        xh.v_2 popupHolder = this.popupHolder;
        ViewGroup container = this.container;
        // Both branches do the same work. kind must match the container's real type, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                View owner = (AnswerOptionsLayout) container;
                jc.d_2.u(popupHolder, "$listPopupWindow");
                jc.d_2.u(owner, "this$0");
                jc.d_2.u(textView, "$view");
                // The holder's a is null when no popup was stored; the copy still happens.
                PopupWindow popupWindow = (PopupWindow) popupHolder.a;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ClipboardManager clipboard = (ClipboardManager) owner.getContext().getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("Label", textView.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                Context context = owner.getContext();
                jc.d_2.t(context, "getContext(...)");
                ToastHelper.showToast(context, "已复制");
                return;
            }
            default: {
                View owner = (TypeWriteContainer) container;
                jc.d_2.u(popupHolder, "$listPopupWindow");
                jc.d_2.u(owner, "$this_showCopyPop");
                jc.d_2.u(textView, "$view");
                PopupWindow popupWindow = (PopupWindow) popupHolder.a;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ClipboardManager clipboard = (ClipboardManager) owner.getContext().getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("Label", textView.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                Context context = owner.getContext();
                jc.d_2.t(context, "getContext(...)");
                ToastHelper.showToast(context, "已复制");
                return;
            }
        }
    }
}
