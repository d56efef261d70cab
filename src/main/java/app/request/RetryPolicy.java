package app.request;

/**
 * Four distinct singletons with no equals override; they differ only by identity.
 */
public final class RetryPolicy extends ChatEventBase {
    public static final RetryPolicy first = new RetryPolicy();
    public static final RetryPolicy second = new RetryPolicy();
    public static final RetryPolicy third = new RetryPolicy();
    public static final RetryPolicy fourth = new RetryPolicy();
}
