package app.request;

/**
 * Four distinct singletons with no equals override; they differ only by identity.
 */
public final class RetryPolicy extends ChatEventBase {
    public static final RetryPolicy first = new RetryPolicy();
    public static final RetryPolicy second = new RetryPolicy();
    public static final RetryPolicy third = new RetryPolicy();
    public static final RetryPolicy fourth = new RetryPolicy();

    // Names the chat code uses: first marks work starting, second work ended (done, failed or
    // stopped), third idle.
    public static final RetryPolicy LOADING = first;
    public static final RetryPolicy Default = first;
    public static final RetryPolicy LOADED = second;
    public static final RetryPolicy Finished = second;
    public static final RetryPolicy Stopped = second;
    public static final RetryPolicy IDLE = third;
    // The chat screen's names (ResponseDispatcher tag 5): NONE when work starts (the chat turns
    // busy and the next chunk rebinds the typewriter), START when it has ended (the input is free).
    public static final RetryPolicy NONE = first;
    public static final RetryPolicy START = second;
}
