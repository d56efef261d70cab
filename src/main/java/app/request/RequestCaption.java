package app.request;

/**
 * Chat action carrying only a session token, sent by emitCaptionState. No view model in the tree
 * handles it.
 */
public final class RequestCaption extends Action {
    public final String token;

    public RequestCaption(String token) {
        super();
        this.token = token;
    }

    @Override
    public final String toString() {
        return "RequestCaption(token=" + token + ")";
    }
}
