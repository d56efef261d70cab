/*
 * Builds and shows a confirm dialog from string, color and drawable resources, in the manner of a
 * function with default arguments. Each bit of defaultsMask chooses a built-in value in place of
 * the matching parameter, or else a fixed fallback. The dialog is created and shown first; then
 * its inflated view is filled with a title, a message and two buttons whose clicks are handed to
 * ClickRouter together with the dialog. The message can carry two highlighted substrings, turned
 * into colored clickable spans that pass the dialog to their callbacks through
 * DialogCallbackRunner.
 */
package app.ui.listeners;

import android.text.Spanned;
import com.mellavo.camerastudy.R;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import mg.ClickRouter;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ConfirmDialogKt {
    public static void showConfirmDialog(
        FragmentActivity activity, int titleRes, int messageRes, int rightBackgroundArg, int rightTextArg,
        kotlin.jvm.functions.Function0 leftCallBack, kotlin.jvm.functions.Function1 rightCallBack, int defaultsMask
    ) {
        // A set bit picks the built-in resource. A clear bit gives 0, except for the right
        // button's background and text, which fall back to rightBackgroundArg and rightTextArg.
        // For example, a mask of 0x282 uses dialog_confirm, the default right background and the
        // default right text.
        int layoutRes = (defaultsMask & 2) != 0 ? R.layout.dialog_confirm : 0;
        int backgroundRes = (defaultsMask & 4) != 0 ? R.drawable.dialog_bg : 0;
        int messageColorRes = (defaultsMask & 0x20) != 0 ? R.color.text_dialog : 0;
        int leftBackgroundRes = (defaultsMask & 0x40) != 0 ? R.drawable.btn_left_bg : 0;
        int rightBackgroundRes = (defaultsMask & 0x80) != 0 ? R.drawable.btn_right_default_bg : rightBackgroundArg;
        int leftTextRes = (defaultsMask & 0x100) != 0 ? R.string.dialog_cancel : 0;
        int rightTextRes = (defaultsMask & 0x200) != 0 ? R.string.dialog_confirm : rightTextArg;
        String specialTwoString = "";
        String specialOneString;
        // Bits 0x400 and 0x2000 give empty highlight strings, and bits 0x1000 and 0x8000 give the
        // shared DialogDismissCallback instances. With any of these bits clear the value is null
        // and the checks below throw.
        if ((defaultsMask & 0x400) != 0) {
            specialOneString = "";
        } else {
            specialOneString = null;
        }
        int specialOneColorRes = (defaultsMask & 0x800) != 0 ? R.color.text_highlight : 0;
        DialogDismissCallback specialOneCallBack;
        if ((defaultsMask & 0x1000) != 0) {
            specialOneCallBack = DialogDismissCallback.SPECIAL_ONE;
        } else {
            specialOneCallBack = null;
        }
        if ((defaultsMask & 0x2000) == 0) {
            specialTwoString = null;
        }
        int specialTwoColorRes = (defaultsMask & 0x4000) != 0 ? R.color.text_highlight : 0;
        DialogDismissCallback specialTwoCallBack;
        if ((defaultsMask & 0x8000) != 0) {
            specialTwoCallBack = DialogDismissCallback.SPECIAL_TWO;
        } else {
            specialTwoCallBack = null;
        }
        // The dialog can be dismissed by back press or an outside touch only when bit 0x10000 is
        // set.
        boolean cancelable = (defaultsMask & 0x10000) != 0;
        kotlin.jvm.functions.Function0 leftAction;
        // Bit 0x20000 replaces leftCallBack with NoopCallback.DEFAULT, so a null leftCallBack
        // passes the check below only with this bit set.
        if ((defaultsMask & 0x20000) != 0) {
            leftAction = NoopCallback.DEFAULT;
        } else {
            leftAction = leftCallBack;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specialOneString, "specialOneString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specialOneCallBack, "specialOneCallBack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specialTwoString, "specialTwoString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specialTwoCallBack, "specialTwoCallBack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftAction, "leftCallBack");
        View view = activity.getLayoutInflater().inflate(layoutRes, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(view);
        builder.setBackground(activity.getResources().getDrawable(backgroundRes, activity.getTheme()));
        builder.setCancelable(cancelable);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        Window window = dialog.getWindow();
        // The window size is set after show because the dialog window's attributes take effect
        // once it is shown; -2 is WRAP_CONTENT for both width and height.
        if (window != null) {
            window.setLayout(-2, -2);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getString(titleRes));
        TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        messageView.setTextColor(activity.getColor(messageColorRes));
        // With both highlight strings empty, the message is set as plain text and no spans or link
        // handling are added.
        if (specialOneString.length() == 0 && specialTwoString.length() == 0) {
            messageView.setText(activity.getString(messageRes));
        } else {
            String message = activity.getString(messageRes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            SpannableStringBuilder builderText = new SpannableStringBuilder(message);
            // Each highlight is located by its first occurrence in the message, and the span
            // covers that substring. For example, "terms" inside "Read terms" gives start 5 and
            // end 10.
            int specialOneStart = message.indexOf(specialOneString);
            int specialOneEnd = specialOneString.length() + specialOneStart;
            int specialOneColor = messageView.getResources().getColor(specialOneColorRes, activity.getTheme());
            DialogCallbackRunner specialOneRunner = new DialogCallbackRunner(specialOneCallBack, dialog, 0);
            ColoredClickSpan specialOneSpan = new ColoredClickSpan();
            specialOneSpan.color = specialOneColor;
            specialOneSpan.callback = specialOneRunner;
            builderText.setSpan(specialOneSpan, specialOneStart, specialOneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int specialTwoStart = message.indexOf(specialTwoString);
            int specialTwoEnd = specialTwoString.length() + specialTwoStart;
            int specialTwoColor = messageView.getResources().getColor(specialTwoColorRes, activity.getTheme());
            DialogCallbackRunner specialTwoRunner = new DialogCallbackRunner(specialTwoCallBack, dialog, 1);
            ColoredClickSpan specialTwoSpan = new ColoredClickSpan();
            specialTwoSpan.color = specialTwoColor;
            specialTwoSpan.callback = specialTwoRunner;
            builderText.setSpan(specialTwoSpan, specialTwoStart, specialTwoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what delivers taps on the clickable spans to their callbacks.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(builderText);
        }

        final Button leftButton = (Button) view.findViewById(R.id.btn_left);
        leftButton.setBackgroundResource(leftBackgroundRes);
        leftButton.setText(activity.getString(leftTextRes));
        // The left click goes to ClickRouter with the dialog, tag 3 and the chosen left action.
        // The right button passes rightCallBack, tag 4 and the dialog in the other argument order.
        leftButton.setOnClickListener(new ClickRouter(dialog, 3, leftAction));

        final Button rightButton = (Button) view.findViewById(R.id.btn_right);
        rightButton.setBackgroundResource(rightBackgroundRes);
        rightButton.setText(activity.getString(rightTextRes));
        rightButton.setOnClickListener(new ClickRouter(rightCallBack, 4, dialog));
    }
}
