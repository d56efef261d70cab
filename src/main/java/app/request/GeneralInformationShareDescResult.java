/*
 * A logon action pairing an information type string with a ResponseBeanOfShareDescription result,
 * with value equality over both fields.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfShareDescription;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformationShareDescResult extends LogonAction{
    public final String informationType;

    public final ResponseBeanOfShareDescription result;

    public GeneralInformationShareDescResult(String str,ResponseBeanOfShareDescription shareDescResponseBean) {
        informationType = str;
        result=shareDescResponseBean;
    }

    /**
     * The type is checked first and the result second; both checks are null-safe.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInformationShareDescResult)) {
            return false;
        }
        GeneralInformationShareDescResult shareDescResultOfLogon = (GeneralInformationShareDescResult) obj;
        if (!Intrinsics.areEqual(this.informationType, shareDescResultOfLogon.informationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, shareDescResultOfLogon.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The informationType hash times 31 plus the result hash, where a null result counts as 0.
        // informationType must be non-null because it is dereferenced.
        int hashCode = this.informationType.hashCode() * 31;
        ResponseBeanOfShareDescription shareDescResponseBeanOfLogon = this.result;
        return hashCode + (shareDescResponseBeanOfLogon == null ? 0 : shareDescResponseBeanOfLogon.hashCode());
    }

    /**
     * Logs show the label ResultOfGeneralInformationShareDesc rather than the class name.
     */
    public String toString() {
        return "ResultOfGeneralInformationShareDesc(informationType=" + this.informationType + ", result=" + this.result + ")";
    }
}
