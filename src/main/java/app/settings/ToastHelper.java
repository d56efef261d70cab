/*
 * Shows short toasts through one reused Toast, debounced on the main thread. Each showToast call
 * cancels any pending show, updates or creates the toast with the new text, and schedules
 * showRunnable 100 ms later, so rapid calls display only the last text. The Fragment overloads
 * ignore the fragment and use the application context from AppGlobals.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mellavo.camerastudy.MyApplication;

import androidx.fragment.app.Fragment;

public abstract class ToastHelper {
    public static final Handler handler;
    public static final Runnable showRunnable;
    /**
     * Created by the first non-blank call with the application context, then reused; later calls
     * only change its text.
     */
    public static Toast toast;

    static {
        handler = new Handler(Looper.getMainLooper());
        // Shows the latest text once the calls have paused for 100 ms
        showRunnable = () -> {
            if (toast != null) {
                toast.show();
            }
        };
    }

    public static final void showToast(final Context context, final String text) {
        // Null, empty or whitespace-only text is ignored and leaves any pending show in place.
        if (text != null && !kotlin.text.StringsKt.isBlank((CharSequence)text)) {
            final Handler handler = ToastHelper.handler;
            final Runnable showRunnable = ToastHelper.showRunnable;
            // Cancelling first restarts the wait. Calls at 0, 50 and 120 ms give one show at 220
            // ms, with the third text.
            handler.removeCallbacks((Runnable)showRunnable);
            final Toast toast = ToastHelper.toast;
            if (toast != null) {
                toast.setText((CharSequence)text);
            }
            else {
                // Duration 0 is Toast.LENGTH_SHORT. The application context keeps the toast from
                // holding on to an Activity.
                ToastHelper.toast = Toast.makeText(context.getApplicationContext(), (CharSequence)text, 0);
            }
            handler.postDelayed((Runnable)showRunnable, 100L);
        }
    }

    public static final void showToast(final Fragment receiver, final String s) {
        showToastForContext(receiver, s);
    }

    public static final void show(final Fragment receiver, final String s) {
        showToastForContext(receiver, s);
    }

    /**
     * Throws, naming context, if AppGlobals.application has not been set.
     */
    public static final void showToastForContext(final Fragment receiver, final String s) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        final MyApplication context = com.bumptech.glide.AppGlobals.application;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        showToast(context, s);
    }
}
