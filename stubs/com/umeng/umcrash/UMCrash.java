// Stand-in for the Umeng APM crash SDK's UMCrash (com.umeng.umsdk:apm), which is not served.
// It only remembers the version it is given.
package com.umeng.umcrash;

public class UMCrash {
    private static String appVersion;
    private static String subVersion;
    private static String buildId;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        UMCrash.appVersion = version;
        UMCrash.subVersion = subVersion;
        UMCrash.buildId = buildId;
    }

    public static String getAppVersion() {
        return appVersion;
    }
}
