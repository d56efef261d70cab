package app.request;

/**
 * Load state asking for the loading dialog, showing text (null or empty: no text).
 */
public final class TokenRequest extends ResultBase {
    public final String text;

    public TokenRequest(String text) {
        super();
        this.text = text;
    }
}
