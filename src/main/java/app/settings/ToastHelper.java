package app.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mellavo.camerastudy.MyApplication;

import c5.x_2;

import t.h_2;

public abstract class ToastHelper {
    public static final Handler handler;
    public static final h_2 hideRunnable;
    public static Toast toast;

    static {
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new h_2(19);
    }

    public static final void showToast(final Context context, final String text) {
        if (text != null && !fi.m_2.A((CharSequence)text)) {
            final Handler handler = ToastHelper.handler;
            final h_2 hideRunnable = ToastHelper.hideRunnable;
            handler.removeCallbacks((Runnable)hideRunnable);
            final Toast toast = ToastHelper.toast;
            if (toast != null) {
                toast.setText((CharSequence)text);
            }
            else {
                ToastHelper.toast = Toast.makeText(context.getApplicationContext(), (CharSequence)text, 0);
            }
            handler.postDelayed((Runnable)hideRunnable, 100L);
        }
    }

    public static final void showToastForContext(final x_2 receiver, final String s) {
        jc.d_2.u(receiver, "<this>");
        final MyApplication context = com.bumptech.glide.d_2.b;
        if (context == null) {
            jc.d_2.t0("context");
            throw null;
        }
        showToast(context, s);
    }
}
