package app.request;

public final class RequestState extends ActionBase {
    /**
     * Two shared constants with no fields; they differ only by identity.
     */
    public static final RequestState idle = new RequestState();
    public static final RequestState loading = new RequestState();
}
