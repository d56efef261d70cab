/*
 * Request action that carries only a token. Two instances are equal exactly when their tokens are
 * equal strings.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class SendEndQuestionQuestionReqest extends Action {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    /**
     * The token is stored as given and never checked, so non-null values rely on the annotation.
     */
    public SendEndQuestionQuestionReqest(@org.jetbrains.annotations.NotNull()
    java.lang.String token) {
        super();
        this.token = token;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("sendEndQuestionQuestionReqest(token=").append(token).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is the token's string hash, which keeps it consistent with equals.
        return token.hashCode();
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEndQuestionQuestionReqest)) {
            return false;
        }
        SendEndQuestionQuestionReqest request = (SendEndQuestionQuestionReqest) other;
        // areEqual compares the token contents, not the references.
        return Intrinsics.areEqual(token, request.token);
    }
}
