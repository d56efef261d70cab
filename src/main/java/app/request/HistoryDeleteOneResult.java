/*
 * An action carrying a problem id, a ResponseBean result and a subject id, with value equality
 * over all three.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBean;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDeleteOneResult extends ActionBase{
    public final int problemId;

    public final ResponseBean result;

    public final int subjectId;

    /**
     * The argument order is problem id, result, then subject id. Both ids are plain ints, so
     * swapping them at a call site still compiles.
     */
    public HistoryDeleteOneResult(int i,ResponseBean responseBeanOfUserAction,int i2) {
        problemId = i;
        result=responseBeanOfUserAction;
        subjectId = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryDeleteOneResult)) {
            return false;
        }
        HistoryDeleteOneResult historyDeleteOneResultOfUserAction = (HistoryDeleteOneResult) obj;
        // The int fields are checked around the null-safe bean comparison, and any mismatch
        // returns false.
        if (this.problemId != historyDeleteOneResultOfUserAction.problemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, historyDeleteOneResultOfUserAction.result)) {
            return false;
        }
        if (this.subjectId != historyDeleteOneResultOfUserAction.subjectId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes (problemId*31 + result hash)*31 + subjectId, with a null result counted as 0.
        // For example, problemId 5, a null result and subjectId 2 give 155*31 + 2 = 4807.
        int hashCode = Integer.hashCode(this.problemId) * 31;
        ResponseBean responseBeanOfUserAction = this.result;
        return ((hashCode + (responseBeanOfUserAction == null ? 0 : responseBeanOfUserAction.hashCode())) * 31) + Integer.hashCode(this.subjectId);
    }

    public String toString() {
        return new StringBuilder("ResultOfHistoryDeleteOne(problem_id=").append(problemId).append(", result=").append(result).append(", subject_id=").append(subjectId).append(')').toString();
    }
}
