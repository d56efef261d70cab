/*
 * An action holding a subject id, a page number and a ResponseBeanOfHistory result, compared and
 * hashed by all three values.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfHistory;
import kotlin.jvm.internal.Intrinsics;

public final class HistoriesResult extends ActionBase{
    public final int subjectId;

    public final int pageNo;

    public final ResponseBeanOfHistory result;

    public HistoriesResult(int subjectId,int pageNo,ResponseBeanOfHistory historyResponseBean) {
        this.subjectId = subjectId;
        this.pageNo = pageNo;
        this.result=historyResponseBean;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoriesResult)) {
            return false;
        }
        HistoriesResult historyResultOfUserAction = (HistoriesResult) obj;
        // The cheap int comparisons run before the null-safe comparison of the bean.
        if (this.subjectId != historyResultOfUserAction.subjectId) {
            return false;
        }
        if (this.pageNo != historyResultOfUserAction.pageNo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, historyResultOfUserAction.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // hashCode2 equals pageNo, and Integer.hashCode returns it unchanged, so the result is
        // (subjectId*31 + pageNo)*31 plus the bean hash, or plus 0 for a null bean. For example,
        // subjectId 2, pageNo 3 and a null result give (62 + 3)*31 = 2015.
        int hashCode = Integer.hashCode(this.subjectId) * 31;
        int hashCode2 = Integer.hashCode(this.pageNo);
        ResponseBeanOfHistory historyResponseBeanOfUserAction = this.result;
        return (hashCode + Integer.hashCode(hashCode2)) * 31 + (historyResponseBeanOfUserAction == null ? 0 : historyResponseBeanOfUserAction.hashCode());
    }

    /**
     * Labels are printed in snake_case, not as the field names.
     */
    public String toString() {
        return "ResultOfHistories(subject_id=" + this.subjectId + ", page_no=" + this.pageNo + ", result=" + this.result + ")";
    }
}
