/*
 * Result value that carries an error message string; its equality, hash and text all come from
 * that one field, and toString prints it as Error(ex=…).
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorAction extends ResultBase {
    public final String ex;

    public ErrorAction(String ex) {
        super();
        this.ex = ex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorAction)) {
            return false;
        }
        ErrorAction error = (ErrorAction) other;
        if (!Intrinsics.areEqual(ex, error.ex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null ex makes this throw NullPointerException, even though equals treats two null
        // messages as equal.
        return ex.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(ex=").append(ex).append(')').toString();
    }
}
