package app.event;

import app.request.Action;

/**
 * Stateless action that EmitEventLambda dispatches to the chat view model (ApiRepository). No branch
 * of ApiRepository.handleRequest matches it, so it starts nothing there.
 */
public final class StartEvent extends Action {
    public static final StartEvent INSTANCE = new StartEvent();
}
