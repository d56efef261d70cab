/*
 * An action pairing a ResponseBeanOfUploadImageToQuestion result with an image path string, with
 * value equality over both fields.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion;
import kotlin.jvm.internal.Intrinsics;

public final class ImageToQuestionResult extends ActionBase{
    public final ResponseBeanOfUploadImageToQuestion result;

    public final String imagePath;

    /**
     * Either argument may be null, because equals and hashCode handle null in each field.
     */
    public ImageToQuestionResult(ResponseBeanOfUploadImageToQuestion uploadImageResponseBeanOfUserAction,String str) {
        this.result=uploadImageResponseBeanOfUserAction;
        imagePath = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageToQuestionResult)) {
            return false;
        }
        ImageToQuestionResult imageToQuestionResultOfUserAction = (ImageToQuestionResult) obj;
        // The result is compared first and the path second, both null-safely.
        if (!Intrinsics.areEqual(this.result, imageToQuestionResultOfUserAction.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(imagePath, imageToQuestionResultOfUserAction.imagePath)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result hash times 31 plus the imagePath hash, each null counting as 0. An instance
        // with both fields null therefore hashes to 0.
        ResponseBeanOfUploadImageToQuestion uploadImageResponseBeanOfUserAction = this.result;
        int hashCode = (uploadImageResponseBeanOfUserAction == null ? 0 : uploadImageResponseBeanOfUserAction.hashCode()) * 31;
        String str = this.imagePath;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return new StringBuilder("ResultOfImageToQuestion(result=").append(result).append(", imagePath=").append(imagePath).append(')').toString();
    }
}
