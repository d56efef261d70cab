package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the app's Um_Event_* events to Umeng (MobclickAgent), once Umeng is initialised.
 */
public final class AnalyticsTracker {
    /** Start of the login being reported by trackLogin. */
    public static long loginStartTime;
    public static long userId;
    public static long time;

    private AnalyticsTracker() {
    }

    public static void trackEvent(Context context, String event, boolean flag) {
        if (UMConfigure.isInit) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void track(Context context, String event, boolean flag) {
        trackEvent(context, event, flag);
    }

    public static void recordEvent(Context context, String event, boolean flag) {
        trackEvent(context, event, flag);
    }

    /** An event with one attribute. */
    public static void trackEvent(Context context, String event, String key, String value) {
        if (UMConfigure.isInit) {
            Map<String, Object> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEventObject(context, event, map);
        }
    }

    public static void track(Context context, String event, String key, String value) {
        trackEvent(context, event, key, value);
    }

    public static void trackEventWithValue(Context context, String event, String key, String value) {
        trackEvent(context, event, key, value);
    }

    /** Reports a login of the given type ("EmailLogin", "PhoneLogin") for the given account. */
    public static void trackLogin(Context context, String account, String loginType) {
        if (UMConfigure.isInit) {
            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_Account", account);
            map.put("Um_Key_Duration", System.currentTimeMillis() - loginStartTime);
            MobclickAgent.onEventObject(context, loginType, map);
        }
    }

    /** An event whose id is the given text. */
    public static void reportEvent(Context context, String event) {
        trackEvent(context, event, false);
    }

    /** A failed payment or order, reported as an event whose id is the failure text. */
    public static void reportFailure(Context context, String message) {
        trackEvent(context, message, false);
    }

    /** A completed purchase of a plan or package: its id, price, title and pay channel. */
    public static void reportPurchase(Context context, String id, String price, String title, String channel) {
        if (UMConfigure.isInit) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("price", price);
            map.put("title", title);
            map.put("channel", channel);
            MobclickAgent.onEventObject(context, "purchase", map);
        }
    }
}
