/*
 * Field-free singleton action, which ApiRepository answers by launching ResetCoroutine2.
 */
package app.request;

public final class ClearAllHistory extends Action {
    public static final ClearAllHistory INSTANCE = new ClearAllHistory();
}
