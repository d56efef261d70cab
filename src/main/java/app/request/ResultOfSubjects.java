/*
 * Wraps a subject response that may be null. Two instances are equal when both results are equal
 * or both are null.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfSubject;

public final class ResultOfSubjects extends ActionBase {
    public final ResponseBeanOfSubject result;

    public ResultOfSubjects(ResponseBeanOfSubject result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultOfSubjects)) return false;
        ResultOfSubjects that = (ResultOfSubjects) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        ResponseBeanOfSubject hash = this.result;
        // A null result hashes to 0 and prints as ResultOfSubjects(result=null).
        return hash == null ? 0 : hash.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultOfSubjects(result=" + this.result + ")";
    }
}
