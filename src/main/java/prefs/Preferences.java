package prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value settings (default SharedPreferences file of utilcode's SPUtils).
 */
public final class Preferences {

    private Preferences() {
    }

    /** Stored text for key, "" when none is stored. */
    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
