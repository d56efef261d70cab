/*
 * ChatActionBase action holding a single token; two instances are equal when their tokens match,
 * checked null-safely.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestUserVipInfo extends ChatActionBase {
    public final String token;

    public RequestUserVipInfo(String token) {
        super();
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestUserVipInfo)) {
            return false;
        }
        RequestUserVipInfo info = (RequestUserVipInfo) other;
        if (!Intrinsics.areEqual(token, info.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null token, which equals alone would accept.
        return token.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as requestUserVipInfo(token=…), and a null token shows as null.
        return new StringBuilder("requestUserVipInfo(token=").append(token).append(')').toString();
    }
}
