package app.request;

public final class RequestState extends ActionBase {
    /**
     * Shared constants with no fields; they differ only by identity.
     */
    public static final RequestState idle = new RequestState();
    public static final RequestState loading = new RequestState();
    public static final RequestState UPLOAD_FAILED = new RequestState();
    public static final RequestState REQUEST_FAILED = new RequestState();
}
