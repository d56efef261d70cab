/*
 * A ResolveException subtype with no message. It marks an attempt that can be retried.
 */
package app.identity;

public final class RetryException extends ResolveException {
    public RetryException() {
    }
}
