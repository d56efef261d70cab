/*
 * Request value keyed by the token alone. equals and hashCode use only that field, so requests
 * with the same token compare equal.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the subject list of the learn-suggest tabs (answered with ResultOfSubjects).
 */
public final class SendTitleRequest extends Action {
    public final String token;

    public SendTitleRequest(String token) {
        super();
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendTitleRequest)) {
            return false;
        }
        return Intrinsics.areEqual(token, ((SendTitleRequest) other).token);
    }

    @Override
    public final int hashCode() {
        // A null token hashes to 0, so two requests with null tokens are equal and hash alike.
        return token == null ? 0 : token.hashCode();
    }

    @Override
    public final String toString() {
        return "sendTitleRequest(token=" + token + ")";
    }
}
