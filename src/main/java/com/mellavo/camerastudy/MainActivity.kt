/*
 * Hosts the app's three screens and its camera-permission handling. Before the context is
 * attached, it applies a saved language to the context. It then builds a full-screen layout around
 * a fragment container and swaps a camera-crop fragment, a stats fragment and an AI chat fragment
 * by hiding and showing them, recording the visible tab in TabState.currentTab. Startup launches
 * initializer, loading and permission coroutines, passes launch and new intents to OpenInstall,
 * and connects to the install referrer only while no utm_source is stored. Permission results go
 * to onCameraSuccess or onCameraFailed, which update the home fragment's controls and
 * cameraGranted.
 */
package com.mellavo.camerastudy

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.installreferrer.api.InstallReferrerClient
import com.fm.openinstall.OpenInstall
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import app.chat.AppDataManager
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.share.ActivityHolder
import app.share.AppInitializer
import app.share.CameraFailureCoroutine
import app.share.CameraPermissionFlow
import app.share.CameraSuccessReporter
import app.share.PermissionList
import app.share.ShowLoadingCoroutine
import prefs.KeyValueStore
import referrer.ReferrerListener
import state.TabState
import store.SettingsStores
import app.chat2.AiChatFragment
import app.chat2.CameraControlClickListener
import app.chat2.CameraCropFragment
import app.chat2.InitStorageJob
import app.chat2.LearnStatsFragment
import app.request.ActionDispatcher
import app.request.ApiRepository

class MainActivity : AppCompatActivity() {

    /* ---------- 成员变量 ---------- */
    val cStudyViewModel: ActionDispatcher by viewModels()
    val competitionSearchViewModel: ApiRepository by viewModels()

    /**
     * The three fragment fields are re-bound by tag in onCreate, so a recreated activity reuses
     * fragments the manager restored instead of adding duplicates; otherwise they stay null until
     * a show or open method creates them.
     */
    var homeFragment: CameraCropFragment? = null
    var personalFragment: LearnStatsFragment? = null
    var aiChatFragment: AiChatFragment? = null

    @JvmField
    var cameraGranted = false
    var packageList: List<com.mellavo.camerastudy.http.bean.LearnPackage>? = null

    /**
     * Passed to every OpenInstall wake-up call and set to null in onDestroy, so it no longer
     * refers to this activity afterwards.
     */
    var intentHandler: ActivityHolder? = ActivityHolder(this)

    /**
     * Built on the first getHelper() call and then reused for the life of this activity instance.
     */
    private val lazyHelper: AppDataManager by lazy {
        AppDataManager(this)
    }


    /* ---------- 生命周期 ---------- */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) return
        newBase.setTheme(R.style.Theme_TranslucentDim)

        // 2. 从 SharedPreferences 读取当前语言

        val prefName = MainActivity::class.simpleName
        val sharedPref = newBase.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        // The preferences file is named after the class's simple name, "MainActivity"; a missing
        // or blank value leaves the incoming context unchanged.
        val language = sharedPref.getString("saveLocalLanguage", "")
        if (language.isNullOrBlank()) {
            // 如果偏好设置中没有值，使用系统默认或不做特殊处理
            super.attachBaseContext(newBase)
            return
        }


        var lang = ""
        var region = ""
        // Example: "zh-CN" gives lang "zh" and region "CN", and "en" gives lang "en" with an empty
        // region; for a three-part tag only the first and last parts are kept.
        if (language.contains("-")) {
            // 形如 "zh-CN"：首段为语言，末段为地区
            lang = language.split("-").first()
            region = language.split("-").last()
        } else {
            region = ""
            lang = language
        }


        // 3. 创建 Locale 对象
        val locale = Locale(lang, region)
        // This changes the process-wide default locale, so formatting elsewhere in the app follows
        // the saved language too.
        Locale.setDefault(locale)

        // 4. 创建新的 Configuration 并应用语言
        val config = newBase.resources.configuration
        config.setLocale(locale)

        // 5. 用新的 Configuration 创建 Context
        val contextWithNewConfig = newBase.createConfigurationContext(config)

        // The activity is attached to the localized context, so every resource it loads resolves
        // against the chosen locale.
        super.attachBaseContext(contextWithNewConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val original  = getWindow().navigationBarColor

        // This global reference is cleared in onDestroy only while it still points at this
        // instance.
        com.bumptech.glide.AppGlobals.mainActivity = this

        // Runs in lifecycleScope, so the initializer is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { AppInitializer(this@MainActivity)() }


        // Requested before setContentView, because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.apply {
            // A transparent status bar plus these flags lets the layout draw underneath the status
            // bar.
            statusBarColor = 0x00000000
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Inflated without a parent; every fragment transaction below adds into
        // R.id.fragment_container, so a layout without it fails here with the resource name
        // instead of later.
        val view = layoutInflater.inflate(R.layout.camera_act_cain, null, false)
        val root = view as ConstraintLayout
        // 布局中必须包含 fragment 容器
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
            )

        setContentView(root)
        // Resetting to -1 keeps showHomeFragment from returning early; with -1, the when picks
        // personalFragment as the fragment to hide.
        TabState.currentTab = -1

        supportFragmentManager
        homeFragment = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as? CameraCropFragment
        personalFragment = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_PERSONAL") as? LearnStatsFragment
        aiChatFragment = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as? AiChatFragment

        // Traced on a first launch: currentTab is -1, so the current fragment is personalFragment,
        // which is null; the home fragment is added and shown alone, and currentTab becomes 0.
        showHomeFragment()

        Executors.newSingleThreadExecutor()

        lifecycleScope.launch { ShowLoadingCoroutine(this@MainActivity)() }

        var intent = getIntent()
        // The launch intent is passed to OpenInstall here, and onNewIntent does the same for
        // intents delivered to an existing instance.
        OpenInstall.getWakeUp(intent, intentHandler!!)

        val trackerName = "utm_source"
        // An empty stored utm_source means no referrer has been recorded yet; the listener
        // receives both the client and the Firebase tracker.
        val storedUtmSource = KeyValueStore.getString(trackerName)!!
        if (storedUtmSource.length <= 0) {
            val tracker = FirebaseAnalytics.getInstance(this)
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerListener(referrerClient, tracker, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // Launched on every onStart, so returning from the background runs the permission flow
        // again.
        lifecycleScope.launch { CameraPermissionFlow(this@MainActivity)() }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        MobclickAgent.onKillProcess(this)
        // The identity check stops a newer MainActivity's global reference from being wiped when
        // an older instance is destroyed.
        if (com.bumptech.glide.AppGlobals.mainActivity === this) {
            com.bumptech.glide.AppGlobals.mainActivity = null
        }
        intentHandler = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, intentHandler!!)
    }

    /* ---------- 权限回调 ---------- */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 0 为相机权限的请求码
        if (requestCode == 0) {
            // An empty result array, as in a cancelled request, counts as not granted.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                onCameraSuccess()
            } else if (!PermissionList.PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                onCameraFailed()
                cameraGranted = false
            } else {
                onCameraFailed()
                cameraGranted = false
                lifecycleScope.launch { CameraFailureCoroutine(this@MainActivity)() }
            }
        }
    }

    /* ---------- 权限流程 ---------- */
    // 若 return_value 为 -1 首次进入app.
    suspend fun queryCameraPermission(): Int {
        val store = SettingsStores.get("isCameraPermissionOk")
        val key = intPreferencesKey("isCameraPermissionOk")
        // Takes only the first emission of the flow, so the stored value is read once rather than
        // watched.
        return store.getDataStore(this).data.map { it[key] ?: -1 }.first()
    }

    suspend fun saveCameraPermissionState(i: Int) {
        val store = SettingsStores.get("isCameraPermissionOk")
        val key = intPreferencesKey("isCameraPermissionOk")
        // Suspends until DataStore has written the value.
        store.getDataStore(this).edit { it[key] = i }
    }

    fun openAiChat(croppedImageUri: Uri?) {
        // Tab 0 maps to the home fragment; every other value, including -1 and 2, maps to the
        // personal fragment.
        val currentFragment = when (TabState.currentTab) {
            0 -> homeFragment
            else -> personalFragment
        }

        val aiChatArgs = Bundle()
        aiChatArgs.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_HOME_OR_PERSONAL")
        if (croppedImageUri != null) {
            aiChatArgs.putString("KEY_CROPPED_IMAGE_URI", croppedImageUri.toString())
        }

        // A missing chat fragment is added in its own committed transaction. A second transaction
        // then hides the current fragment and shows the chat, and its back-stack entry lets Back
        // undo the swap.
        if (aiChatFragment == null) {
            aiChatFragment = AiChatFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, "TAG_FRAGMENT_AI_CHAT").commit()
            }
        }

        aiChatFragment?.let { fragment ->
            fragment.arguments = aiChatArgs
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.hide(currentFragment!!)
            fragmentTransaction.show(fragment)
            fragmentTransaction.addToBackStack("TAG_FRAGMENT_AI_CHAT")
            fragmentTransaction.commit()
        }
    }

    fun showHomeFragment() {
        // Returns early when home is already the current tab; the value 0 is set at the end.
        if (TabState.currentTab == 0) return

        val currentFragment = when (TabState.currentTab) {
            0 -> homeFragment
            else -> personalFragment
        }

        if (homeFragment == null) {
            homeFragment = CameraCropFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, "TAG_FRAGMENT_HOME").commit()
            }
        }
        homeFragment?.let { fragment ->
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // With no current fragment, as on first launch, the target is shown without hiding
            // anything.
            if (currentFragment == null) {
                fragmentTransaction.show(fragment)
            } else {
                fragmentTransaction.hide(currentFragment).show(fragment)
            }
            fragmentTransaction.commit()
        }
        TabState.currentTab = 0
    }

    fun showPersonalFragment() {
        // Tab value 2 marks the personal screen; the rest mirrors showHomeFragment with the stats
        // fragment.
        if (TabState.currentTab == 2) return

        val currentFragment = when (TabState.currentTab) {
            0 -> homeFragment
            else -> personalFragment
        }

        if (personalFragment == null) {
            personalFragment = LearnStatsFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, "TAG_FRAGMENT_PERSONAL").commit()
            }
        }
        personalFragment?.let { fragment ->
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (currentFragment == null) {
                fragmentTransaction.show(fragment)
            } else {
                fragmentTransaction.hide(currentFragment).show(fragment)
            }
            fragmentTransaction.commit()
        }
        TabState.currentTab = 2
    }

    fun getHelper(): AppDataManager {
        return lazyHelper
    }

    fun hideAiChatControls() {
        // Does nothing if the chat fragment was never created. Otherwise it resets the chat, hides
        // the three option texts, and starts InitStorageJob in the fragment's scope so the job is
        // cancelled with the fragment. Finally it clears hasAnswered.
        aiChatFragment?.let { fragment ->
            fragment.resetChat(true)
            // 恢复控件为初始状态
            fragment.binding!!.answerOptionText.visibility = View.GONE
            fragment.binding!!.practiceOptionText.visibility = View.GONE
            fragment.binding!!.finishOptionText.visibility = View.GONE

            fragment.lifecycleScope.launch { InitStorageJob(fragment).run() }
            fragment.hasAnswered = false
        }
    }

    /* ---------- 功能 ---------- */
    fun setNavigationColor(color: Int) {
        getWindow().navigationBarColor = color
    }

    fun onCameraFailed() {
        // The failure event is tracked even when no home fragment exists; the fragment part only
        // restores the control layout and hides the result layout.
        AnalyticsTracker.trackEvent(this, "Um_Event_CameraFailed", false)
        homeFragment?.let { fragment ->
            fragment.cropPanelShown = false
            fragment.binding!!.controlLayout.visibility = View.VISIBLE
            fragment.binding!!.resultLayout.visibility = View.GONE
            fragment.binding!!.cropPanelImage.setOnClickListener(CameraControlClickListener(fragment, 0))
        }
    }

    fun onCameraSuccess() {
        // The success event, cameraGranted and the reporter coroutine run whether or not the home
        // fragment exists; only showing the crop panel depends on it.
        AnalyticsTracker.trackEvent(this, "Um_Event_CameraSuc", false)
        homeFragment?.let {
            it.showCropPanel()
        }
        cameraGranted = true
        lifecycleScope.launch { CameraSuccessReporter(this@MainActivity)() }
    }


}
