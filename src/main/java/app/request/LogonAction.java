package app.request;

/**
 * Base of the results the login/account view model (ActionDispatcher) emits as StudyEvents.
 */
public abstract class LogonAction extends StateActionBase {

    public LogonAction() {
        super();
    }
}
