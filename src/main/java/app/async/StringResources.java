package app.async;

import android.content.Context;

/**
 * Looks up one of the app's string resources by its resource name.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
