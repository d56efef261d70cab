/*
 * IOException for a malformed DNS message.
 */
package app.identity;

import java.io.IOException;

public final class ProtocolException extends IOException {
    /**
     * For example, name "x" and reason "bad label" give the message "'x': bad label".
     */
    public ProtocolException(String name, String reason) {
        super("'" + name + "': " + reason);
    }

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
