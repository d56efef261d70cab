/*
 * Immutable feedback request holding a token, a text content and up to three image paths. Any of
 * the three paths may be null. equals, hashCode and toString all cover all five fields in the same
 * order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestFeedBack extends ChatActionBase {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String content;

    /**
     * The three image paths are independent slots, and any of them may be null.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String imagePath1;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String imagePath2;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String imagePath3;

    public RequestFeedBack(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String content, @org.jetbrains.annotations.Nullable()
    java.lang.String imagePath1, @org.jetbrains.annotations.Nullable()
    java.lang.String imagePath2, @org.jetbrains.annotations.Nullable()
    java.lang.String imagePath3) {
        // No field is checked or trimmed, so values are stored exactly as given.
        super();
        this.token = token;
        this.content = content;
        this.imagePath1 = imagePath1;
        this.imagePath2 = imagePath2;
        this.imagePath3 = imagePath3;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // StringBuilder prints a null path as the text "null".
        return new StringBuilder("requestFeedBack(token=").append(token).append(", content=").append(content)
                .append(", imagePath1=").append(imagePath1).append(", imagePath2=").append(imagePath2).append(", imagePath3=").append(imagePath3).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // A null path adds 0 to the hash instead of throwing.
        int hash = token.hashCode() * 31;
        hash = (hash + content.hashCode()) * 31;
        // With all three paths null, the steps give (t * 31 + c) * 31 * 31 * 31, where t and c are
        // the token and content hashes.
        hash = (hash + (imagePath1 == null ? 0 : imagePath1.hashCode())) * 31;
        hash = (hash + (imagePath2 == null ? 0 : imagePath2.hashCode())) * 31;
        // The last path is added without a trailing multiply, which is why this step differs from
        // the earlier ones.
        return hash + (imagePath3 != null ? imagePath3.hashCode() : 0);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestFeedBack)) {
            return false;
        }
        RequestFeedBack request = (RequestFeedBack) other;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (!Intrinsics.areEqual(token, request.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, request.content)) {
            return false;
        }
        // areEqual makes a null path equal only to another null path.
        if (!Intrinsics.areEqual(imagePath1, request.imagePath1)) {
            return false;
        }
        if (!Intrinsics.areEqual(imagePath2, request.imagePath2)) {
            return false;
        }
        return Intrinsics.areEqual(imagePath3, request.imagePath3);
    }
}
