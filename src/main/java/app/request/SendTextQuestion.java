/*
 * Request sending a text question along with a token. equals, hashCode and toString all use
 * question first and then token.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class SendTextQuestion extends Action {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String question;

    /**
     * The question comes before the token here, so swapping the two arguments still compiles but
     * builds a different request.
     */
    public SendTextQuestion(@org.jetbrains.annotations.NotNull()
    java.lang.String question, @org.jetbrains.annotations.NotNull()
    java.lang.String token) {
        super();
        this.question = question;
        this.token = token;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("sendTextQuestion(question=").append(question).append(", token=").append(token).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is question hash × 31 + token hash; for hashes 3 and 4 that gives 97. Swapping
        // the values gives 4 × 31 + 3 = 127, so order matters.
        int hash = question.hashCode() * 31;
        return token.hashCode() + hash;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendTextQuestion)) {
            return false;
        }
        SendTextQuestion request = (SendTextQuestion) other;
        // The question is compared first, and a mismatch returns false before the tokens are
        // compared.
        if (!Intrinsics.areEqual(question, request.question)) {
            return false;
        }
        return Intrinsics.areEqual(token, request.token);
    }
}
