/*
 * Shared singleton LogonAction with no fields, reached through instance.
 */
package app.request;

public final class ResultEmpty extends LogonAction {
    public static final ResultEmpty instance = new ResultEmpty();
}
