package app.share

import android.content.pm.PackageManager
import android.text.TextUtils
import callback.InstallDataCallback
import com.fm.openinstall.OpenInstall
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.mellavo.camerastudy.MainActivity
import analytics.AnalyticsTracker
import kotlinx.coroutines.delay

class AppInitializer(
    activity: MainActivity
) {
    private val activity = activity
    
    suspend operator fun invoke() {
        val appKeyValue = activity.packageManager
            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("com.openinstall.APP_KEY")
        // A missing or unconvertible key becomes an empty string, which the check below rejects
        // with IllegalArgumentException.
        val appKey = if (appKeyValue != null) try {
            appKeyValue.toString()
        } catch (e: Exception) {
            ""
        } else {
            ""
        }
        if (TextUtils.isEmpty(appKey)) {
            throw IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey")
        }
        System.currentTimeMillis()
        // Locking on the class keeps the one-time init atomic across callers; init also runs
        // preInit when it has not run yet.
        synchronized(OpenInstall::class.java) {
            if (!OpenInstall.isInit()) {
                OpenInstall.init(activity)
            }
        }
        // Analytics setup and start-time loading run only when hasLoggedInUser() returns true.
        if (this.activity.getHelper().hasLoggedInUser()) {
            val application = com.bumptech.glide.AppGlobals.application
            UMConfigure.init(
                application,
                "YOUR_UMENG_APP_KEY",
                "YOUR_UMENG_APP_KEY",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            UMConfigure.setProcessEvent(true)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            val helper = this.activity.getHelper()
            val userId = helper.loadUserId()
            AnalyticsTracker.userId = userId
        }
        // The install-data request waits three seconds, then allows 10 seconds for the answer.
        delay(3000L)
        val callback = InstallDataCallback(25, this.activity)
        System.currentTimeMillis()
        OpenInstall.getInstall(callback, 10)
        System.currentTimeMillis()
    }
}
