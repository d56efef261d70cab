/*
 * Result of a recommend request, wrapping a single ResponseBeanOfUploadImageToQuestion that may be
 * null. All three value methods delegate to that bean.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion;

public final class ResultOfRecommend extends ActionBase {

    @org.jetbrains.annotations.Nullable()
    public final ResponseBeanOfUploadImageToQuestion result;

    public ResultOfRecommend(@org.jetbrains.annotations.Nullable()
    ResponseBeanOfUploadImageToQuestion result) {
        super();
        this.result = result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "ResultOfRecommend(result=" + result + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // A null result hashes to 0; otherwise the bean's own hash is used, unchanged.
        return result == null ? 0 : result.hashCode();
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultOfRecommend)) {
            return false;
        }
        ResultOfRecommend response = (ResultOfRecommend) other;
        // Two instances with null results are equal; otherwise the bean's equals decides.
        return Intrinsics.areEqual(result, response.result);
    }
}
