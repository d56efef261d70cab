/*
 * Immutable event holding a possibly null image path, which alone drives equality, hash and text
 * form.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImageErrorEvent extends ActionBase {
    public final String imagePath;

    public UploadImageErrorEvent(String imagePath) {
        // There is no null check here, unlike the token events, so imagePath may be null.
        this.imagePath = imagePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadImageErrorEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.imagePath, ((UploadImageErrorEvent) other).imagePath);
    }

    @Override
    public final int hashCode() {
        String imagePath = this.imagePath;
        if (imagePath == null) {
            // A null path hashes to 0, consistent with areEqual treating two nulls as equal.
            return 0;
        }
        return imagePath.hashCode();
    }

    @Override
    public final String toString() {
        return "uploadIMGToQuestionError(imagePath=" + this.imagePath + ')';
    }
}
