/*
 * Field-free singleton action that ApiRepository handles with ResetCoroutine2.
 */
package app.request;

public final class HistoryTabAll extends Action {
    public static final HistoryTabAll INSTANCE = new HistoryTabAll();
}
