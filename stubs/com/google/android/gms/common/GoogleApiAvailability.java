// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base). The
// sign-in stand-in needs no Play services, so it always reports them available (SUCCESS = 0).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
