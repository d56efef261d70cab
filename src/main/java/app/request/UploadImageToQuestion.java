/*
 * Action that pairs a required token with an image path that may be null; equals, hashCode and
 * toString all cover both fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImageToQuestion extends Action {
    public final String token;
    public final String imagePath;

    public UploadImageToQuestion(String token, String imagePath) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.imagePath = imagePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadImageToQuestion)) return false;
        UploadImageToQuestion that = (UploadImageToQuestion) other;
        String tokenA = this.token;
        String tokenB = that.token;
        if (!Intrinsics.areEqual(tokenA, tokenB)) return false;
        if (!Intrinsics.areEqual(this.imagePath, that.imagePath)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null path adds 0, leaving token.hashCode()*31; a non-null path adds its own hash on
        // top of that.
        int result = this.token.hashCode() * 31;
        String path = this.imagePath;
        result += (path == null ? 0 : path.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The printed label, uploadIMGToQuestion(token=…, imagePath=…), differs from the class
        // name, and a null path prints as null.
        StringBuilder sb = new StringBuilder("uploadIMGToQuestion(token=");
        sb.append(this.token);
        sb.append(", imagePath=");
        String path = this.imagePath;
        return sb.append(path).append(')').toString();
    }
}
