/*
 * Request value identified by its token alone. equals and hashCode compare only that field, so two
 * requests with the same token are interchangeable.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the recommended next problem (answered with ResultOfRecommend).
 */
public final class RecommendSuggestAction extends Action {
    public final String token;

    public RecommendSuggestAction(String token) {
        super();
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendSuggestAction)) {
            return false;
        }
        return Intrinsics.areEqual(token, ((RecommendSuggestAction) other).token);
    }

    @Override
    public final int hashCode() {
        // A null token hashes to 0, which matches equals, where two null tokens count as equal.
        return token == null ? 0 : token.hashCode();
    }

    @Override
    public final String toString() {
        return "recommendSuggestAction(token=" + token + ")";
    }
}
