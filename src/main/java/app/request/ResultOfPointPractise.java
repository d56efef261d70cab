/*
 * Result of a point-practice request, holding a ResponseBeanOfUploadImageToQuestion that may be
 * null, plus a subject id and a point id. equals, hashCode and toString all use all three fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion;

public final class ResultOfPointPractise extends ActionBase {

    @org.jetbrains.annotations.Nullable()
    public final ResponseBeanOfUploadImageToQuestion result;

    public final int subject_id;

    public final int point_id;

    /**
     * The bean comes first in the argument list, followed by subject_id and then point_id.
     */
    public ResultOfPointPractise(@org.jetbrains.annotations.Nullable()
    ResponseBeanOfUploadImageToQuestion result, int subject_id, int point_id) {
        super();
        this.result = result;
        this.subject_id = subject_id;
        this.point_id = point_id;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("ResultOfPointPractise(result=").append(result).append(", subject_id=").append(subject_id)
                .append(", point_id=").append(point_id).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // A null bean contributes 0, so it still hashes safely.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        hash = (hash + Integer.hashCode(subject_id)) * 31;
        // Example: a null result, subject_id 4 and point_id 7 give (0 × 31 + 4) × 31 + 7 = 131.
        return Integer.hashCode(point_id) + hash;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultOfPointPractise)) {
            return false;
        }
        ResultOfPointPractise response = (ResultOfPointPractise) other;
        // The bean is compared first; two null beans count as equal.
        if (!Intrinsics.areEqual(result, response.result)) {
            return false;
        }
        if (subject_id != response.subject_id) {
            return false;
        }
        // The ids must also match for two results to be equal.
        return point_id == response.point_id;
    }
}
