package app.request;

/**
 * Base of the load states sent as ChatEvents (ToggleState, ErrorAction, TokenRequest).
 */
public abstract class ResultBase extends ChatEventBase {

    public ResultBase() {
        super();
    }
}
