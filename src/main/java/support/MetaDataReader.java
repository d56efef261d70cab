package support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads one &lt;meta-data&gt; value of the application element of the manifest.
 */
public final class MetaDataReader {
    private MetaDataReader() {
    }

    /**
     * The value stored under key, or null when the key is absent or the lookup fails.
     */
    public static Object readMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
