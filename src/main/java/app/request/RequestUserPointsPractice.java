/*
 * A request action holding a token, a subject id and a point id, with value equality over all
 * three.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestUserPointsPractice extends Action{
    public final int pointId;

    public final int subjectId;

    public final String token;

    /**
     * The argument order is token, subject id, then point id.
     */
    public RequestUserPointsPractice(String str,int i,int i2) {
        token = str;
        subjectId = i;
        pointId = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestUserPointsPractice)) {
            return false;
        }
        // The token is compared null-safely, and the two ints are compared directly.
        RequestUserPointsPractice pointsIdxRequestOfUserAction = (RequestUserPointsPractice) obj;
        if (!Intrinsics.areEqual(token, pointsIdxRequestOfUserAction.token)) {
            return false;
        }
        if (this.subjectId != pointsIdxRequestOfUserAction.subjectId) {
            return false;
        }
        if (this.pointId != pointsIdxRequestOfUserAction.pointId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Yields (token hash*31 + subjectId)*31 + pointId. For example, token hash h, subject 3
        // and point 7 give 961h + 100. The token must be non-null here.
        int hashCode = this.token.hashCode() * 31;
        int hashCode2 = Integer.hashCode(this.subjectId);
        return Integer.hashCode(this.pointId) + (hashCode + Integer.hashCode(hashCode2)) * 31;
    }

    public String toString() {
        return new StringBuilder("requestUserPointsPractice(token=").append(token).append(", subject_id=").append(subjectId).append(", point_id=").append(pointId).append(')').toString();
    }
}
