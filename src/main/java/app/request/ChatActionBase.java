/*
 * Common superclass for ChatAction types, adding no state or behaviour.
 */
package app.request;

public abstract class ChatActionBase implements ChatAction {
    
    public ChatActionBase() {
        super();
    }
}
