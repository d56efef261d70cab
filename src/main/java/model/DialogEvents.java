package model;

import app.request.ChatEventBase;

/**
 * Show and hide requests for the loading dialog without text (app.share.LoadStateHandler kind 1).
 */
public final class DialogEvents extends ChatEventBase {
    public static final DialogEvents SHOW = new DialogEvents();
    public static final DialogEvents HIDE = new DialogEvents();

    private DialogEvents() {
        super();
    }
}
