/*
 * Same shape as ResultOfSubjects but a separate type, so the two never compare equal even when
 * they wrap the same response. The result may be null.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfSubject;

public final class ResultOfSubjectsHistory extends ActionBase {
    public final ResponseBeanOfSubject result;

    public ResultOfSubjectsHistory(ResponseBeanOfSubject result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultOfSubjectsHistory)) return false;
        ResultOfSubjectsHistory that = (ResultOfSubjectsHistory) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        ResponseBeanOfSubject hash = this.result;
        // A null result hashes to 0, consistent with Intrinsics.areEqual treating two nulls as
        // equal.
        return hash == null ? 0 : hash.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultOfSubjectsHistory(result=" + this.result + ")";
    }
}
