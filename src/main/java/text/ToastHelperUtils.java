package text;

import android.content.Context;

/** Text of a string resource, for the toasts of the poster page. */
public final class ToastHelperUtils {
    private ToastHelperUtils() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
