/*
 * Abstract StudyEvent base with no fields or behaviour of its own.
 */
package app.request;

public abstract class StateActionBase implements StudyEvent {
    
    public StateActionBase() {
        super();
    }
}
