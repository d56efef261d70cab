/*
 * Action holding a single token, which ApiRepository passes to DeleteChatHistoryAllTask. Two
 * instances are equal when their tokens are, and that includes both tokens being null.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestChatHistoryDeleteAll extends Action {
    public final String token;

    public RequestChatHistoryDeleteAll(String token) {
        super();
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestChatHistoryDeleteAll)) {
            return false;
        }
        RequestChatHistoryDeleteAll request = (RequestChatHistoryDeleteAll) other;
        if (!Intrinsics.areEqual(token, request.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null token, so such an instance cannot go into a hash
        // set or map.
        return token.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("requestChatHistoryDeleteAll(token=").append(token).append(')').toString();
    }
}
