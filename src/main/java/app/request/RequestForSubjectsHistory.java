/*
 * A request action carrying only a token string, and equal and hashed by that token.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestForSubjectsHistory extends Action{
    public final String token;

    public RequestForSubjectsHistory(String str) {
        token = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestForSubjectsHistory)) {
            return false;
        }
        RequestForSubjectsHistory history = (RequestForSubjectsHistory) obj;
        if (!Intrinsics.areEqual(token, history.token)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashing requires a non-null token, because it is dereferenced here, whereas equals
        // compares tokens null-safely.
        return this.token.hashCode();
    }

    public String toString() {
        return new StringBuilder("requestForSubjectsHistory(token=").append(token).append(')').toString();
    }
}
