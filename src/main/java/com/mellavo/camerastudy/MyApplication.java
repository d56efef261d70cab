/*
 * Sets up the app once per process. It stores the application in a global, runs one-time
 * configuration and pre-initialises Umeng with the installed package's version name and code. It
 * then requires an OpenInstall app key from manifest meta-data before pre-initialising
 * OpenInstall. It also keeps a process-wide list of long ids that callers record and then query.
 */
package com.mellavo.camerastudy;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import core.CursorQueryHelper;

import support.MetaDataReader;

import com.bumptech.glide.AppGlobals;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fm.openinstall.OpenInstall;

import blacklist.BlacklistConfig;

import com.blankj.utilcode.util.Utils;

import config.ConfigManager;

public final class MyApplication extends Application {
    /**
     * Process-wide record of ids: addId appends without checking, so duplicates are kept, and
     * containsId scans the whole list, so each lookup costs more as ids are added.
     */
    public final ArrayList<Long> ids = new ArrayList<>();

    public boolean initialized;

    public boolean learnTimeRequested;

    public final boolean containsId(long id) {
        return this.ids.contains(Long.valueOf(id));
    }

    public final void addId(long id) {
        this.ids.add(Long.valueOf(id));
    }

    // The names the chat view model's jobs use for addId and containsId.
    public final void setLastRequestTime(long id) {
        addId(id);
    }

    public final boolean isCurrentRequest(long id) {
        return containsId(id);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppGlobals.application = this;
        List<String> blacklist = Arrays.asList("blacklist1", "blacklist2", "blacklist3");
        BlacklistConfig blacklistConfig = new BlacklistConfig();
        new ArrayList<>().add(blacklistConfig);
        ConfigManager configManager = ConfigManager.instance;
        Map<?, ?> settings = configManager.getSettings();
        new HashMap<>(settings);
        // CursorQueryHelper.initialized is a static flag, so the settings manager is initialised
        // only on the first onCreate in a process; the flag is set true afterwards either way.
        if (!CursorQueryHelper.initialized) {
            configManager.initialize();
        }
        CursorQueryHelper.initialized = true;
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "GooglePlay");
        // A null or whitespace-only package name counts as missing
        String packageName = Utils.getApp().getPackageName();
        // Starts as blank so a null name skips the lookup; any non-whitespace character clears it,
        // e.g. "com.x" is not blank while "  " is.
        boolean packageNameBlank = true;
        if (packageName != null) {
            for (int index = 0; index < packageName.length(); index++) {
                if (!Character.isWhitespace(packageName.charAt(index))) {
                    packageNameBlank = false;
                    break;
                }
            }
        }
        // Stays empty when the name is blank or the package is not found, and becomes null if the
        // package manager returns no info.
        String versionName = "";
        if (!packageNameBlank) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                versionName = packageInfo == null ? null : packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        String packageName2 = Utils.getApp().getPackageName();
        boolean packageName2Blank = true;
        if (packageName2 != null) {
            for (int index = 0; index < packageName2.length(); index++) {
                if (!Character.isWhitespace(packageName2.charAt(index))) {
                    packageName2Blank = false;
                    break;
                }
            }
        }
        // -1 marks an unknown version code; it is reported as the string "-1", while a found code
        // such as 12 is reported as "12".
        int versionCode = -1;
        if (!packageName2Blank) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName2, 0);
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        UMCrash.setAppVersion(versionName, "release",
                String.valueOf(versionCode));
        String openInstallKey = "";
        Object metaValue = MetaDataReader.readMetaData(this, "com.openinstall.APP_KEY");
        if (metaValue != null) {
            try {
                openInstallKey = String.valueOf(metaValue);
            } catch (Exception ignored) {
            }
        }
        // A missing meta-data entry leaves the key empty and aborts application start with this
        // exception, so OpenInstall.preInit runs only once a key is configured; Umeng
        // pre-initialisation above has already happened by then.
        if (TextUtils.isEmpty(openInstallKey)) {
            throw new IllegalArgumentException(
                    "请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
        }
        OpenInstall.preInit(this);
    }
}
