/*
 * A request action holding a token, a subject id, a page size and a page number, compared and
 * hashed over all four values.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestUserPoints extends Action{
    public final int pageNo;

    public final int pageSize;

    public final int subjectId;

    public final String token;

    /**
     * The second int is the subject id and the third is the page number. The page size is always
     * 20, because no argument sets it.
     */
    public RequestUserPoints(String str,int i,int i2) {
        token = str;
        subjectId = i;
        pageSize = 20;
        this.pageNo = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestUserPoints)) {
            return false;
        }
        // Two instances differ only through token, subjectId or pageNo, since pageSize is the same
        // constant in every instance.
        RequestUserPoints pointsRequestOfUserAction = (RequestUserPoints) obj;
        if (!Intrinsics.areEqual(token, pointsRequestOfUserAction.token)) {
            return false;
        }
        if (this.subjectId != pointsRequestOfUserAction.subjectId) {
            return false;
        }
        if (this.pageSize != pointsRequestOfUserAction.pageSize) {
            return false;
        }
        if (this.pageNo != pointsRequestOfUserAction.pageNo) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns its int unchanged, so this is ((token hash*31 + subjectId)*31 +
        // pageSize)*31 + pageNo. For example, token hash h, subject 1 and page 2 give ((31h +
        // 1)*31 + 20)*31 + 2.
        int hashCode = this.token.hashCode() * 31;
        int hashCode2 = Integer.hashCode(this.subjectId);
        return Integer.hashCode(this.pageNo) + (((hashCode + Integer.hashCode(hashCode2)) * 31) + Integer.hashCode(this.pageSize)) * 31;
    }

    public String toString() {
        return new StringBuilder("requestUserPoints(token=").append(token).append(", subject_id=").append(subjectId).append(", page_size="+pageSize+", page_no=").append(pageNo).append(')').toString();
    }
}
