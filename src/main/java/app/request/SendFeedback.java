/*
 * Immutable rating request whose equals, hashCode and toString cover token, type and content. A
 * null token or content is kept as a plain value.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rates an answer: type is the score, content the chat id.
 */
public final class SendFeedback extends Action {
    public final String token;
    public final int type;
    public final String content;

    public SendFeedback(String token, int type, String content) {
        super();
        this.token = token;
        this.type = type;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendFeedback)) {
            return false;
        }
        SendFeedback that = (SendFeedback) other;
        // Intrinsics.areEqual lets two null tokens, or two null contents, compare equal without
        // throwing.
        return Intrinsics.areEqual(token, that.token) && type == that.type && Intrinsics.areEqual(content, that.content);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with multiplier 31, and nulls count as 0. For example, token
        // null, type 3 and content null give (0+3)*31+0 = 93.
        int hash = (token == null ? 0 : token.hashCode()) * 31;
        hash = (hash + Integer.hashCode(type)) * 31;
        return hash + (content == null ? 0 : content.hashCode());
    }

    @Override
    public final String toString() {
        return "sendFeedback(token=" + token + ", type=" + type + ", content=" + content + ")";
    }
}
