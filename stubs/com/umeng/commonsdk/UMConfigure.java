// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common), which is not served.
// It keeps the keys and flags it is given in memory; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    /** True once init has run. */
    public static boolean isInit = false;

    static String appKey;
    static String channel;
    static boolean preInitDone;
    static boolean processEvent;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        preInitDone = true;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        isInit = true;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
