package app.request;

/**
 * Action dispatched by SubscribeLambda (WeChat QR page). ActionDispatcher has no branch for it, so
 * it starts nothing.
 */
public final class SubscribeAction extends ChatActionBase {

    public SubscribeAction() {
        super();
    }
}
