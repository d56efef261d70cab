package core;

/**
 * Start-up flag: MyApplication sets it after its first onCreate, so a second onCreate in the same
 * process re-initialises ConfigManager.
 */
public final class CursorQueryHelper {
    public static boolean initialized;

    private CursorQueryHelper() {
    }
}
