package app.request;

/**
 * Login-view-model event on which the Me tab (ResponseHandler) asks for the learning-time
 * information. Nothing in the tree emits it.
 */
public final class SchoolActivityStarted extends LogonAction {
    public static final SchoolActivityStarted INSTANCE = new SchoolActivityStarted();
}
