package referrer;

import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.KeyValueStore;

/**
 * Play Install Referrer callback started by MainActivity while no utm_source is stored: on a
 * successful connection it reads the referrer (a query string such as
 * "utm_source=google-play&amp;utm_medium=organic"), stores its utm_source under the key
 * "utm_source", hands it to Firebase Analytics as a user property and closes the connection.
 */
public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public final FirebaseAnalytics tracker;

    public final int kind;

    public ReferrerListener(InstallReferrerClient client, FirebaseAnalytics tracker, int kind) {
        this.client = client;
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            String referrer = client.getInstallReferrer().getInstallReferrer();
            if (referrer != null && !referrer.isEmpty()) {
                String source = Uri.parse("?" + referrer).getQueryParameter("utm_source");
                if (source != null && !source.isEmpty()) {
                    KeyValueStore.putString("utm_source", source);
                    tracker.setUserProperty("utm_source", source);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
