package app.viewmodel;

import app.request.Action;

/**
 * Stateless action that EventDispatchSuspend dispatches to the chat view model (ApiRepository) when a
 * busy chat is left. No branch of ApiRepository.handleRequest matches it, so it starts nothing there.
 */
public final class InitEvent extends Action {
    public static final InitEvent INSTANCE = new InitEvent();
}
