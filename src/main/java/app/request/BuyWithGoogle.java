/*
 * An immutable chat action holding four strings, token, offerToken, basePlanId and loadingText,
 * that compares, hashes and prints by value over all four fields. Two instances built from equal
 * strings therefore behave as one key in sets and maps.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class BuyWithGoogle extends ChatActionBase {

    public final String basePlanId;

    public final String loadingText;

    public final String offerToken;

    public final String token;

    public BuyWithGoogle(String str,String str2,String str3,String str4) {
        token = str;
        offerToken = str2;
        basePlanId = str3;
        loadingText = str4;
    }

    /**
     * Fields are compared null-safely in constructor order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyWithGoogle)) {
            return false;
        }
        BuyWithGoogle storeActionOfUserAction = (BuyWithGoogle) obj;
        if (!Intrinsics.areEqual(token, storeActionOfUserAction.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerToken, storeActionOfUserAction.offerToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basePlanId, storeActionOfUserAction.basePlanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadingText, storeActionOfUserAction.loadingText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The four hashes are combined with factor 31. token and loadingText are dereferenced
        // directly, so hashing needs both to be non-null, while a null offerToken or basePlanId
        // adds 0. With both nullable fields null, the result is the token hash times 29791 plus
        // the loadingText hash.
        int hashCode = this.token.hashCode() * 31;
        String str = this.offerToken;
        int hashCode2 = ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.basePlanId != null ? this.basePlanId.hashCode() : 0)) * 31);
        return this.loadingText.hashCode() + hashCode2;
    }

    public String toString() {
        return new StringBuilder("buyWithGoogle(token=").append(token).append(", offerToken=").append(offerToken).append(", basePlanId=").append(basePlanId).append(", loadingText=").append(loadingText).append(')').toString();
    }
}
