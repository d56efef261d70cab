/*
 * An action wrapping a single ResponseBean result; its equality and hash depend on that bean
 * alone.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBean;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDeleteAllResult extends ActionBase{
    public final ResponseBean result;

    public HistoryDeleteAllResult(ResponseBean responseBeanOfUserAction) {
        result=responseBeanOfUserAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryDeleteAllResult)) {
            return false;
        }
        // Only the wrapped bean is compared, null-safely.
        if (!Intrinsics.areEqual(this.result, ((HistoryDeleteAllResult) obj).result)) {
            return false;
        }
        return true;
    }

    /**
     * A null result hashes to 0, so two instances both holding null are equal and share hash 0.
     */
    public int hashCode() {
        ResponseBean responseBeanOfUserAction = this.result;
        if (responseBeanOfUserAction == null) {
            return 0;
        }
        return responseBeanOfUserAction.hashCode();
    }

    public String toString() {
        return "ResultOfHistoryDeleteAll(result=" + this.result + ")";
    }
}
