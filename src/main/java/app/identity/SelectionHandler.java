/*
 * Callback that a selector loop calls with each ready key.
 */
package app.identity;

import java.nio.channels.SelectionKey;

public interface SelectionHandler {
    void handle(SelectionKey selectionKey);
}
