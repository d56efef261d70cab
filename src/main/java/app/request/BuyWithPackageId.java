/*
 * Immutable request for buying a package, holding a package id, a token and a loading text. The
 * only constructor fixes isWechat to false. equals, hashCode and toString all use the four fields
 * in the same order: token, package_id, isWechat, loadingText.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class BuyWithPackageId extends ChatActionBase {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    public final int package_id;

    public final boolean isWechat;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String loadingText;

    /**
     * The argument order here is package_id, token, loadingText, which is not the order toString
     * and hashCode use, so take care to keep call sites matched to this signature.
     */
    public BuyWithPackageId(int package_id, @org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String loadingText) {
        super();
        this.token = token;
        this.package_id = package_id;
        // isWechat is never taken from the caller, so every instance carries false, and two
        // instances can differ only in the other three fields.
        this.isWechat = false;
        this.loadingText = loadingText;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("buyWithPackageId(token=").append(token).append(", package_id=").append(package_id)
                .append(", isWechat=").append(isWechat).append(", loadingText=").append(loadingText).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // The fields are folded in with multiplier 31, for example ((h * 31 + 5) * 31 + 0) * 31 +
        // l for token hash h, package_id 5, isWechat false and loadingText hash l; int overflow
        // just wraps.
        int hash = token.hashCode() * 31;
        hash = (hash + Integer.hashCode(package_id)) * 31;
        hash = (hash + (isWechat ? 1 : 0)) * 31;
        return loadingText.hashCode() + hash;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuyWithPackageId)) {
            return false;
        }
        BuyWithPackageId request = (BuyWithPackageId) other;
        // Fields are checked in the same order as the hash, and the method returns false at the
        // first mismatch.
        if (!Intrinsics.areEqual(token, request.token)) {
            return false;
        }
        if (package_id != request.package_id) {
            return false;
        }
        if (isWechat != request.isWechat) {
            return false;
        }
        return Intrinsics.areEqual(loadingText, request.loadingText);
    }
}
