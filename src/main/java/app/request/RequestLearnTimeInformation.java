/*
 * Request that wraps one token; ActionDispatcher hands the token to a ClearItem job. Equality and
 * hashCode depend on the token alone.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLearnTimeInformation extends ChatActionBase {
    public final String token;

    public RequestLearnTimeInformation(String token) {
        // A null token fails here with NullPointerException, so every instance that exists has a
        // token that hashCode can use directly.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestLearnTimeInformation)) return false;
        RequestLearnTimeInformation that = (RequestLearnTimeInformation) other;
        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("requestLearnTimeInformation(token=");
        return builder.append(this.token).append(')').toString();
    }
}
