/*
 * Result value pairing an information type with a ResponseBeanOfWechat that may be null. It is
 * handled as a LogonAction, and equals, hashCode and toString all use both fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfWechat;

public final class ResultOfGeneralInformationWechat extends LogonAction {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String informationType;

    /**
     * This field may be null: toString then prints "null" and hashCode adds 0.
     */
    @org.jetbrains.annotations.Nullable()
    public final ResponseBeanOfWechat result;

    public ResultOfGeneralInformationWechat(@org.jetbrains.annotations.NotNull()
    java.lang.String informationType, @org.jetbrains.annotations.Nullable()
    ResponseBeanOfWechat result) {
        super();
        this.informationType = informationType;
        this.result = result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "ResultOfGeneralInformationWechat(informationType=" + informationType + ", result=" + result + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // Example: a type with hash 10 and a null result gives 10 × 31 + 0 = 310.
        int hash = informationType.hashCode() * 31;
        return hash + (result == null ? 0 : result.hashCode());
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultOfGeneralInformationWechat)) {
            return false;
        }
        ResultOfGeneralInformationWechat response = (ResultOfGeneralInformationWechat) other;
        // The type strings are compared first, and the method returns false on a mismatch.
        if (!Intrinsics.areEqual(informationType, response.informationType)) {
            return false;
        }
        // Equality of the bean depends on ResponseBeanOfWechat's own equals; two null results
        // count as equal.
        return Intrinsics.areEqual(result, response.result);
    }
}
