/*
 * Base checked exception for resolution failures, with an optional message.
 */
package app.identity;

import java.io.IOException;

public class ResolveException extends IOException {
    public ResolveException() {
    }

    public ResolveException(String message) {
        super(message);
    }
}
