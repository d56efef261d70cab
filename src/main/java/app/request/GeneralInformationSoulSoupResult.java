/*
 * A logon action pairing an information type string with a ResponseBeanOfSoulSoup result, equal
 * and hashed by both fields.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfSoulSoup;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformationSoulSoupResult extends LogonAction{
    public final String informationType;

    public final ResponseBeanOfSoulSoup result;

    public GeneralInformationSoulSoupResult(String str,ResponseBeanOfSoulSoup soulSoupResponseBean) {
        informationType = str;
        result=soulSoupResponseBean;
    }

    /**
     * Equality needs the same class plus null-safe matches of the type and the result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInformationSoulSoupResult)) {
            return false;
        }
        GeneralInformationSoulSoupResult soulSoupResultOfLogon = (GeneralInformationSoulSoupResult) obj;
        if (!Intrinsics.areEqual(this.informationType, soulSoupResultOfLogon.informationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, soulSoupResultOfLogon.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the informationType hash times 31 with the result hash, using 0 for a null
        // result. Hashing requires a non-null informationType.
        int hashCode = this.informationType.hashCode() * 31;
        ResponseBeanOfSoulSoup soulSoupResponseBeanOfLogon = this.result;
        return hashCode + (soulSoupResponseBeanOfLogon == null ? 0 : soulSoupResponseBeanOfLogon.hashCode());
    }

    /**
     * The printed label is ResultOfGeneralInformationSoulSoup.
     */
    public String toString() {
        return "ResultOfGeneralInformationSoulSoup(informationType=" + this.informationType + ", result=" + this.result + ")";
    }
}
