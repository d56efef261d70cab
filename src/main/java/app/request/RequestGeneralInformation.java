/*
 * Request naming an information type, plus a flag for whether loading should be shown. equals,
 * hashCode and toString all use both fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestGeneralInformation extends ChatActionBase {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String informationType;

    public final boolean needShowLoading;

    /**
     * This is shorthand for the two-argument form with needShowLoading false, so new
     * RequestGeneralInformation(t) equals new RequestGeneralInformation(t, false).
     */
    public RequestGeneralInformation(@org.jetbrains.annotations.NotNull()
    java.lang.String informationType) {
        super();
        this.informationType = informationType;
        this.needShowLoading = false;
    }

    public RequestGeneralInformation(@org.jetbrains.annotations.NotNull()
    java.lang.String informationType, boolean needShowLoading) {
        super();
        this.informationType = informationType;
        this.needShowLoading = needShowLoading;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // String concatenation prints the flag as true or false.
        return "requestGeneralInformation(informationType=" + informationType + ", needShowLoading=" + needShowLoading + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is type hash × 31 plus 1 when the flag is set, so the same type with and
        // without the flag differs by exactly 1.
        int hash = informationType.hashCode() * 31;
        return hash + (needShowLoading ? 1 : 0);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestGeneralInformation)) {
            return false;
        }
        RequestGeneralInformation request = (RequestGeneralInformation) other;
        if (!Intrinsics.areEqual(informationType, request.informationType)) {
            return false;
        }
        // Both the type and the flag must match for equality.
        return needShowLoading == request.needShowLoading;
    }
}
