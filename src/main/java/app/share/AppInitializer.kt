package app.share

import android.app.Activity
import android.text.TextUtils
import callback.InstallDataCallback
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.mellavo.camerastudy.MainActivity
import gb.b_2
import ca.g_2
import ec.m_2
import app.identity.e0_2
import app.identity.p1_2
import app.identity.w1_2
import m.b3_2
import v8.d_2
import analytics.AnalyticsTracker
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

class AppInitializer(
    activity: MainActivity
) {
    private val activity = activity
    
    suspend operator fun invoke() {
        val configuration = gb.a_2.a()
        val appKeyValue = g_2.b(activity, "com.openinstall.APP_KEY")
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
        // Held weakly so the core init does not keep the activity alive.
        val weakReference = if (activity is Activity) {
            WeakReference(activity)
        } else null
        // Locking on the class keeps the preInit check and one-time init atomic across callers;
        // b_2.b is set only after the core init call.
        synchronized(b_2::class.java) {
            if (!b_2.a) {
                e0_2.f("未提前调用 preInit，可能导致统计数据不准确。")
                b_2.y(activity, appKey)
            }
            if (!b_2.b) {
                hh.a_2.a.f(configuration, weakReference)
                b_2.b = true
            }
        }
        // Analytics setup and start-time loading run only when syncData() returns true.
        if (this.activity.getHelper().syncData()) {
            val application = com.bumptech.glide.d_2.b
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
            val practiseInfo = helper.loadPractiseInfo()
            AnalyticsTracker.startTime = practiseInfo
        }
        // The install-data request waits three seconds; if init never set b_2.b, the callback
        // receives a NOT_INIT error instead.
        delay(3000L)
        val callback = InstallDataCallback(25, this.activity)
        if (!b_2.b) {
            e0_2.h("请先调用 init(Context) 初始化")
            val error = d_2.b(p1_2.NOT_INIT)
            callback.i(null, error)
        } else {
            val core = hh.a_2.a
            e0_2.c("getInstallData")
            System.currentTimeMillis()
            val task = w1_2(core.b as b3_2, m_2(core, 24, callback))
            task.d = 10
            task.l()
            System.currentTimeMillis()
        }
    }
}
