package app.identity;

import android.os.Binder;

/**
 * Callback binder handed to the OAID service by OaidServiceProxy.registerCallback.
 */
public class OaidResultCallback extends Binder {
}
