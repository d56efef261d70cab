/*
 * Bundles a finished chunk response with its problem status, request type and request text as one
 * immutable action. Equality, hashing and printing all cover the four fields in that order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk;

public final class OnChunkAllResult extends ActionBase {
    public final ResponseBeanOfChunk result;
    public final String problemStatus;
    public final int requestType;
    public final String requestText;

    /**
     * The constructor throws NullPointerException through Kotlin's parameter checks if result,
     * problemStatus or requestText is null. requestType is a primitive and accepts any int, so
     * hashCode below never meets a null field.
     */
    public OnChunkAllResult(ResponseBeanOfChunk result, String problemStatus, int requestType, String requestText) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(problemStatus, "problemStatus");
        Intrinsics.checkNotNullParameter(requestText, "requestText");
        this.result = result;
        this.problemStatus = problemStatus;
        this.requestType = requestType;
        this.requestText = requestText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnChunkAllResult)) return false;
        OnChunkAllResult that = (OnChunkAllResult) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (!Intrinsics.areEqual(this.problemStatus, that.problemStatus)) return false;
        if (this.requestType != that.requestType) return false;
        if (!Intrinsics.areEqual(this.requestText, that.requestText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, and the last
        // field is added without a final multiply. With hashes a, b and c and type t, the result
        // is ((a*31+b)*31+t)*31+c, wrapping on int overflow.
        int temp = this.result.hashCode() * 31;
        String str = this.problemStatus;
        temp = (temp + str.hashCode()) * 31;
        temp = (temp + Integer.hashCode(this.requestType)) * 31;
        String text = this.requestText;
        return text.hashCode() + temp;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("onChunkAllResult(result=");
        builder.append(this.result);
        builder.append(", problemStatus=");
        builder.append(this.problemStatus);
        builder.append(", requestType=");
        builder.append(this.requestType);
        builder.append(", requestText=");
        return builder.append(this.requestText).append(')').toString();
    }
}
