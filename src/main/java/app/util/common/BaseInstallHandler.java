/*
 * Static helpers for install-referrer logging, system property lookup, string interleaving,
 * read-only list and map snapshots, device id lookup and trace checks, plus an instance hook that
 * parses install attribution data and starts a share-code upload. Two pieces of shared state are
 * cached lazily: the trace tag and method used by isTraceEnabled, and the device record held in
 * DeviceInfo.mDevice. Subclasses must supply align.
 */
package app.util.common;

import android.content.Context;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;
import com.squareup.moshi.Moshi;
import app.share.ShareCodeUploader;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.ta.utdid2.device.Device;
import com.ta.utdid2.device.DeviceInfo;

public abstract class BaseInstallHandler {
    /**
     * Both fields start empty and are filled by the first reflective pass of isTraceEnabled, after
     * which every call reuses them.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Compares exact runtime classes, so a subclass instance never matches its parent; a null
     * first argument throws NullPointerException.
     */
    public static final boolean sameClass(Object obj, Object obj2) {
        return obj.getClass() == obj2.getClass();
    }

    public static String getSystemProperty(String key) {
        String value = "";
        try {
            // Reflection reaches the hidden SystemProperties.get; any Throwable is swallowed and
            // the initial value is returned, while a null result from invoke is passed through as
            // null.
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, key);
        } catch (Throwable th) {
        }
        return value;
    }

    public static void logVerbose(String message) {
        // Level 2 is Log.VERBOSE, so the message appears only when this tag is enabled at verbose
        // level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        // Level 5 is Log.WARN.
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String str, String str2) {
        // For "ace" and "bd" the difference is 1 and the loop yields "abcde"; for "ab" and "abc"
        // the difference is -1 and the call throws.
        int difference = str.length() - str2.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        } else {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int count = 0; count < str.length(); count++) {
                sb.append(str.charAt(count));
                // Guards the last step when the first string is one longer and the second has no
                // character left.
                if (str2.length() > count) {
                    sb.append(str2.charAt(count));
                }
            }
            return sb.toString();
        }
    }

    public static final List toReadOnlyList(List list) {
        List result;
        int size = list.size();
        if (size == 0) {
            result = EmptyList.INSTANCE;
        } else if (size != 1) {
            // Copying into a new ArrayList means later changes to the caller's list do not show
            // through the returned view.
            result = Collections.unmodifiableList(new ArrayList<>((Collection) list));
        } else {
            result = Collections.singletonList(CollectionsKt.single(list));
        }
        return result;
    }

    public static final Map toReadOnlyMap(Map map) {
        Map result;
        int size = map.size();
        if (size == 0) {
            result = MapsKt.emptyMap();
        } else if (size != 1) {
            // LinkedHashMap keeps the input's iteration order in the copy.
            result = Collections.unmodifiableMap(new LinkedHashMap<>(map));
        } else {
            Map.Entry entry = (Map.Entry) CollectionsKt.first((Iterable) map.entrySet());
            result = Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Nothing is bound when an error is present. The upload runs for the main activity that is
     * showing (ActivityHolder binds the same data in its own onWakeUp).
     */
    public void bindData(AppData data, Error state) {
        if (state != null) {
            return;
        }

        // ⭐⭐⭐ 真正执行数据绑定
        if (data != null && (!TextUtils.isEmpty(data.getData()) || !TextUtils.isEmpty(data.getChannel()))) {
            String jsonString = data.getData();
            Log.i("OpenInstall", "###bindData = " + jsonString);
            // A record carrying only a channel passes the outer check but stops here, since only
            // the data string is parsed.
            if (kotlin.text.StringsKt.isBlank(jsonString)) {
                return;
            }

            ResponseBeanOfOpenInstall responseBeanOfOpenInstall;
            try {
                // A fresh Moshi instance with the Kotlin reflection adapter is built on each call;
                // malformed JSON or a type mismatch ends binding quietly.
                responseBeanOfOpenInstall = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ResponseBeanOfOpenInstall.class).fromJson(jsonString);
            } catch (java.io.IOException | com.squareup.moshi.JsonDataException e) {
                return;
            }
            // A JSON null yields a null bean, so both that and a blank share code stop here.
            if (responseBeanOfOpenInstall == null || kotlin.text.StringsKt.isBlank(responseBeanOfOpenInstall.getShareCode())) {
                return;
            }

            MainActivity activity = (MainActivity) com.bumptech.glide.AppGlobals.mainActivity;
            // The upload runs in the activity's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ShareCodeUploader(activity, responseBeanOfOpenInstall).invoke(continuation));
        }
    }

    public static String getDeviceId(Context context) {
        Device cachedInfo = DeviceInfo.mDevice;
        Device info;
        // Under the DeviceInfo class lock the record is built at most once and cached for later
        // calls; with no cache and a null context, info stays null and the placeholder is
        // returned.
        synchronized (DeviceInfo.class) {
            info = DeviceInfo.mDevice;
            if (info == null) {
                if (context != null) {
                    info = DeviceInfo.initDeviceMetadata(context);
                    DeviceInfo.mDevice = info;
                } else {
                    info = null;
                }
            }
        }
        // A missing or empty id falls back to the fixed placeholder string.
        return info != null && !TextUtils.isEmpty((String) info.getUtdid()) ? (String) info.getUtdid() : "ffffffffffffffffffffffff";
    }

    /**
     * Subclasses map a size and layout direction to an int.
     */
    public abstract int align(int size, LayoutDirection layoutDirection);

    public static boolean isTraceEnabled() {
        try {
            // This branch runs only while no reflective method is cached; if the platform lacks
            // Trace.isEnabled, the error is caught and the reflective path below is used.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError error) {
        }

        boolean enabled = false;

        try {
            if (isTagEnabledMethod == null) {
                // The hidden TRACE_TAG_APP constant and isTagEnabled(long) are looked up once and
                // kept in the static fields.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }

            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception exception) {
            // Failures raised inside isTagEnabled itself are rethrown unchecked, while lookup or
            // access failures are only logged and the result stays false.
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
            }
        }

        return enabled;
    }
}
