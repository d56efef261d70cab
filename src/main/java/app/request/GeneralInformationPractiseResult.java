/*
 * A logon action pairing an information type string with a ResponseBeanOfPractiseInfo result,
 * compared and hashed by both values.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfPractiseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformationPractiseResult extends LogonAction{
    public final String informationType;

    public final ResponseBeanOfPractiseInfo result;
    
    public GeneralInformationPractiseResult(String str,ResponseBeanOfPractiseInfo practiseInfoResponseBean) {
        informationType = str;
        result=practiseInfoResponseBean;
    }

    /**
     * Uses null-safe comparison for each field, so a null result matches only another null result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInformationPractiseResult)) {
            return false;
        }
        GeneralInformationPractiseResult practiseInfoResultOfLogon = (GeneralInformationPractiseResult) obj;
        if (!Intrinsics.areEqual(informationType, practiseInfoResultOfLogon.informationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, practiseInfoResultOfLogon.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes informationType hash times 31 plus the result hash, or plus 0 when the result
        // is null. A null informationType throws here, although equals accepts it.
        int hashCode = this.informationType.hashCode() * 31;
        ResponseBeanOfPractiseInfo practiseInfoResponseBeanOfLogon = this.result;
        return hashCode + (practiseInfoResponseBeanOfLogon == null ? 0 : practiseInfoResponseBeanOfLogon.hashCode());
    }

    /**
     * The printed label reads ResultOfGeneralInformationPractiseInfo, not the class name.
     */
    public String toString() {
        return "ResultOfGeneralInformationPractiseInfo(informationType=" + this.informationType + ", result=" + this.result + ")";
    }
}
