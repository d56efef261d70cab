package app.identity;

/**
 * States of an InitState: pending, running, done, failed or aborted.
 */
public enum MediaTypes {
    PENDING,
    RUNNING,
    DONE,
    FAILED,
    ABORTED
}
