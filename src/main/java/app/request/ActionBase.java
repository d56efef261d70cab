package app.request;

/**
 * Base of the results the chat view model (ChatActionHandler) emits as StudyEvents.
 */
public abstract class ActionBase extends StudyEventBase {

    public ActionBase() {
        super();
    }
}
