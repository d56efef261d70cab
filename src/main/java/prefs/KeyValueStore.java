package prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * App-wide string preferences (the default utilcode SharedPreferences file). A missing key reads
 * as "", never null.
 */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
