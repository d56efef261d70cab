// Stand-in for the OpenInstall SDK's entry class (com.fm.openinstall.OpenInstall), which is not served.
// There is no attribution server here: a wake-up's parameters are read from the query of the
// intent's data URI (channelCode gives the channel, every other parameter goes into the data
// JSON), and the install parameters are empty.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {
    private static Context appContext;
    private static boolean preInitDone;
    private static boolean initDone;

    private OpenInstall() {
    }

    public static void preInit(Context context) {
        appContext = context.getApplicationContext();
        preInitDone = true;
    }

    public static void init(Context context) {
        if (!preInitDone) {
            preInit(context);
        }
        initDone = true;
    }

    public static boolean isInit() {
        return initDone;
    }

    /**
     * Reports the wake-up parameters of this intent to the listener. Returns false, without a
     * callback, when the intent carries no data URI.
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
        if (intent == null || intent.getData() == null) {
            return false;
        }
        Uri uri = intent.getData();
        String channel = "";
        JSONObject data = new JSONObject();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if ("channelCode".equals(name)) {
                    channel = value == null ? "" : value;
                } else {
                    try {
                        data.put(name, value == null ? "" : value);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        AppData appData = new AppData(channel, data.length() == 0 ? "" : data.toString());
        if (listener != null) {
            listener.onWakeUpFinish(appData, null);
        }
        return true;
    }

    /** Install parameters come from the attribution server, which is absent: they are empty. */
    public static void getInstall(AppInstallListener listener, int timeoutSeconds) {
        if (listener != null) {
            listener.onInstallFinish(new AppData("", ""), null);
        }
    }

    public static void getInstall(AppInstallListener listener) {
        getInstall(listener, 10);
    }
}
