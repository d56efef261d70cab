/*
 * Stateless superclass for ChatEvent types such as RetryPolicy and StartSignal.
 */
package app.request;

public abstract class ChatEventBase implements ChatEvent {
    
    public ChatEventBase() {
        super();
    }
}
