// Stand-in for the UTDID library's DeviceInfo (com.ta.utdid2.device, bundled with the Alipay SDK), which is not
// served. In the library mDevice and initDeviceMetadata are private; they are public here because the app holds
// an inlined copy of UTDevice.getUtdid (BaseInstallHandler.getDeviceId) that reads them. initDeviceMetadata
// keeps one id per installation: the stored one, or a new random 24-character Base64 id that it stores.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class DeviceInfo {
    private static final String PREFS = "utdid_stand_in";
    private static final String KEY_UTDID = "utdid";

    public static Device mDevice = null;

    public static Device initDeviceMetadata(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String utdid = prefs.getString(KEY_UTDID, null);
        if (utdid == null || utdid.isEmpty()) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            utdid = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY_UTDID, utdid).apply();
        }
        return new Device(utdid);
    }
}
