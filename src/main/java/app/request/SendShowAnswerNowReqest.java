/*
 * Request action holding only a token. equals and hashCode both depend on that string alone.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class SendShowAnswerNowReqest extends Action {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    /**
     * The token is stored exactly as given, with no validation.
     */
    public SendShowAnswerNowReqest(@org.jetbrains.annotations.NotNull()
    java.lang.String token) {
        super();
        this.token = token;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("sendShowAnswerNowReqest(token=").append(token).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // The token's hash is reused directly, which keeps it consistent with equals.
        return token.hashCode();
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendShowAnswerNowReqest)) {
            return false;
        }
        SendShowAnswerNowReqest request = (SendShowAnswerNowReqest) other;
        // Tokens with the same text compare equal through areEqual.
        return Intrinsics.areEqual(token, request.token);
    }
}
