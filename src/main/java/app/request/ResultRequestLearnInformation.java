/*
 * LogonAction carrying a learn-information response that may be null. Equality, hashing and text
 * all depend only on that response.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfLearnInformation;

public final class ResultRequestLearnInformation extends LogonAction {
    public final ResponseBeanOfLearnInformation result;

    public ResultRequestLearnInformation(ResponseBeanOfLearnInformation result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultRequestLearnInformation)) return false;
        ResultRequestLearnInformation that = (ResultRequestLearnInformation) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        ResponseBeanOfLearnInformation hash = this.result;
        // A null response gives hash 0 and prints as ResultRequestLearnInformation(result=null),
        // so an empty result still has a stable hash and text.
        return hash == null ? 0 : hash.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultRequestLearnInformation(result=" + this.result + ")";
    }
}
