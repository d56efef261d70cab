// Stand-in for the Play Install Referrer library's InstallReferrerClient, which is not served.
// There is no Play Store here. The referrer string is taken from the system property
// "installreferrer.referrer" (set by a test or the start command); without it the service
// answers SERVICE_UNAVAILABLE, as on a device without the Play Store.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new LocalClient(System.getProperty("installreferrer.referrer"));
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    private static final class LocalClient extends InstallReferrerClient {
        private final String referrer;
        private boolean connected;

        LocalClient(String referrer) {
            this.referrer = referrer;
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            if (referrer == null) {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
                return;
            }
            // Setup finishes synchronously inside this call, whereas the library binds to the Play
            // Store service and reports the result to the listener later.
            connected = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            if (!connected) {
                throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
            }
            // Both timestamps are fixed at 0 here, whereas the library reports the actual click
            // and install-begin times in seconds.
            return new ReferrerDetails(referrer, 0L, 0L);
        }
    }
}
