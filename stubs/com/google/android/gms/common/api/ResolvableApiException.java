// Stand-in for com.google.android.gms.common.api.ResolvableApiException (play-services-base): an
// ApiException whose status has a resolution.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
