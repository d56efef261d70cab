/*
 * Click handler for a copy menu: it closes the popup held in popupHolder, copies textView's text
 * to the clipboard as plain text, and shows a short toast. kind decides how container is read. 0
 * requires an AnswerOptionsLayout and any other value a TypeWriteContainer, and the cast throws
 * ClassCastException on a mismatch. Both branches then do the same work, using the container only
 * for its Context.
 */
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

public final class CopyTextClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Read at click time rather than at construction, so the popup can be stored in the holder
     * after this listener is built; an empty holder skips the dismiss.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef popupHolder;
    public final ViewGroup container;
    public final TextView textView;

    public CopyTextClickListener(kotlin.jvm.internal.Ref.ObjectRef popupHolder, ViewGroup container, TextView textView, int kind) {
        this.kind = kind;
        this.popupHolder = popupHolder;
        this.container = container;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        TextView textView = this.textView;
        kotlin.jvm.internal.Ref.ObjectRef popupHolder = this.popupHolder;
        ViewGroup container = this.container;
        switch (kind) {
            case 0: {
                View owner = (AnswerOptionsLayout) container;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupHolder, "$listPopupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$view");
                PopupWindow popupWindow = (PopupWindow) popupHolder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ClipboardManager clipboard = (ClipboardManager) owner.getContext().getSystemService("clipboard");
                // The text is read when the click happens, so later changes to textView are what
                // get copied.
                ClipData clipData = ClipData.newPlainText("Label", textView.getText());
                // When the clipboard service is unavailable nothing is copied, but the toast is
                // still shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                Context context = owner.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ToastHelper.showToast(context, "已复制");
                return;
            }
            default: {
                View owner = (TypeWriteContainer) container;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupHolder, "$listPopupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "$this_showCopyPop");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$view");
                PopupWindow popupWindow = (PopupWindow) popupHolder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ClipboardManager clipboard = (ClipboardManager) owner.getContext().getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("Label", textView.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                Context context = owner.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ToastHelper.showToast(context, "已复制");
                return;
            }
        }
    }
}
