/*
 * Drives MainActivity under Robolectric through the settings screen reached from the Me tab: its
 * rows, the about and legal pages, the language picker and how a saved language sets the
 * activity's locale. SettingsFlow holds the shared steps. reset clears the saved user and the
 * MainActivity preferences and returns the locale to US. start builds the activity, and
 * openSettings taps through the Me tab, then polls with waitFor until the settings fragment is
 * visible. Each test runs between startBackend plus reset and Backend.stop plus reset. ExitTrap
 * records exit calls so that a language change which ends the process can be checked.
 */
package com.mellavo.camerastudy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat.UserDataStore
import app.chat2.LanguagePickerFragment
import app.chat2.LanguageSettingsFragment
import app.chat2.PaiInfoFragment
import app.chat2.WebFragment
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.util.Locale

/** The app from its start to the Me tab and the settings screen; shared by SettingsTest and AccountTest. */
object SettingsFlow {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Logged out, the app's language not chosen, a Wi-Fi network up. */
    fun reset() {
        runBlocking { (AppDataManager(context) as UserDataStore).clearSavedUser() }
        // commit writes synchronously, so the cleared saveLocalLanguage is stored before the next
        // activity reads it. MainActivity's getPreferences file carries the activity's class name,
        // so this is the file the language tests use.
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().clear().commit()
        // Both the JVM default and the application configuration are set, because a language test
        // may have changed either one.
        Locale.setDefault(Locale.US)
        context.resources.configuration.setLocale(Locale.US)
        Screens.onWifi()
    }

    /** Logged in as [account], an account the backend stand-in knows. */
    fun logIn(account: String) = runBlocking {
        // The token comes from Backend, and the stored UserBean takes its id from Backend.user;
        // the !! fails the test when the account is unknown there.
        val token = Backend.logIn(account)
        (AppDataManager(context) as UserDataStore).saveUser(UserBean(System.currentTimeMillis(), token, Backend.user(account)!!.id, account, "email", false, false, ""))
    }

    /**
     * Used in waitFor's timeout message to show who, if anyone, is logged in.
     */
    fun savedUser() = runBlocking { (AppDataManager(context) as UserDataStore).loadSavedUser() }

    fun start(): MainActivity {
        // setup() takes the activity through create, start and resume, so its fragments exist once
        // this returns.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        Screens.idle(500)
        return main
    }

    fun waitFor(activity: Activity, what: String, cond: () -> Boolean) {
        // The deadline is 15 seconds. cond is checked before the first pause, so a condition that
        // already holds returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) {
                // The message carries the screen's texts, the latest toast and the saved user
                // name, so a timeout shows what the app was showing instead of the expected state.
                throw AssertionError("timed out waiting for $what; screen: ${Screens.texts(activity)}; toast: ${ShadowToast.getTextOfLatestToast()}; user: ${savedUser()?.userName}")
            }
            Screens.idle(50)
            Thread.sleep(20)
        }
    }

    /**
     * Returns null while no fragment of that class is both visible and has a view, for example
     * before a pending transaction has run.
     */
    fun <T : Fragment> shown(main: MainActivity, cls: Class<T>): T? =
        main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isVisible && it.view != null }

    /** Taps the Compose node that shows [text] and takes clicks. */
    fun tapCompose(root: View, text: String): Boolean {
        // Only a Compose root that is shown is searched. Its semantics tree is walked depth first,
        // and the first node that has an OnClick action and a Text entry exactly equal to text is
        // clicked.
        if (root is RootForTest && root.isShown) {
            fun find(n: SemanticsNode): Boolean {
                val click = n.config.getOrNull(SemanticsActions.OnClick)
                if (click != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                    click.action!!.invoke(); return true
                }
                // any stops at the first child that returns true, so at most one node is tapped
                // per call.
                return n.children.any(::find)
            }
            if (find(root.semanticsOwner.rootSemanticsNode)) return true
        }
        // Plain view groups are searched child by child, so Compose roots nested anywhere below
        // root, such as inside a dialog's decor view, are reached. The method returns false when
        // nothing matches.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (tapCompose(root.getChildAt(i), text)) return true
        return false
    }

    /** Me tab → settings row → the settings screen. */
    fun openSettings(main: MainActivity): LanguageSettingsFragment {
        Screens.openMe(main)
        // text_row12 is the Me tab's settings row. tap() is shared test code that clicks a view.
        main.personalFragment!!.requireView().findViewById<View>(R.id.text_row12).tap()
        waitFor(main, "settings") { shown(main, LanguageSettingsFragment::class.java) != null }
        // The extra pause after the fragment appears gives its rows time to fill before callers
        // read them.
        Screens.idle(300)
        return shown(main, LanguageSettingsFragment::class.java)!!
    }
}

/** The settings screen from the Me tab, its rows, the language picker and the app's locale. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun up() {
        // The server starts before reset, and it stops in down before the second reset.
        Screens.startBackend()
        SettingsFlow.reset()
    }

    @After
    fun down() {
        Backend.stop()
        SettingsFlow.reset()
    }

    @Test
    fun settingsRowsAndAccountButtonFollowLogin() {
        val main = SettingsFlow.start()
        var settings = SettingsFlow.openSettings(main)
        val texts = Screens.texts(settings.requireView())
        listOf(R.string.title_language, R.string.menu_about, R.string.settings_delete_account, R.string.text_mellavo_web_title5, R.string.text_mellavo_web_title7)
            .forEach { assertTrue(texts.contains(main.getString(it))) }
        // btn_confirm is the account button. It is expected to be invisible while logged out and
        // visible once a user is saved.
        assertEquals(View.INVISIBLE, settings.requireView().findViewById<View>(R.id.btn_confirm).visibility)
        settings.requireView().findViewById<View>(R.id.layout_item2).tap()
        SettingsFlow.waitFor(main, "about") { SettingsFlow.shown(main, PaiInfoFragment::class.java) != null }
        // Leaves the about page, returning to settings.
        main.onBackPressedDispatcher.onBackPressed()
        Screens.idle(300)

        // The login is written to storage while the activity keeps running. After the back press
        // leaves settings, openSettings shows the screen again, and that screen must now reflect
        // the saved user.
        SettingsFlow.logIn("settings@example.com")
        main.onBackPressedDispatcher.onBackPressed()
        Screens.idle(300)
        settings = SettingsFlow.openSettings(main)
        assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(R.id.btn_confirm).visibility)
    }

    @Test
    fun pickingChineseRestartsTheAppInChinese() {
        val main = SettingsFlow.start()
        SettingsFlow.openSettings(main).requireView().findViewById<View>(R.id.layout_header).tap()
        SettingsFlow.waitFor(main, "language picker") { SettingsFlow.shown(main, LanguagePickerFragment::class.java) != null }
        Screens.idle(300)
        assertTrue(Screens.texts(main).containsAll(listOf("English", "中文(简体)", "中文(繁體)")))
        // The picker's entries are Compose nodes in the activity window, so they are tapped
        // through their semantics rather than through views.
        assertTrue(SettingsFlow.tapCompose(main.window.decorView, "中文(简体)"))
        Screens.idle(300)
        // The language choice opens a confirmation dialog, whose texts are already in Chinese.
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(notice.window!!.decorView).any { it.startsWith("当前正在将语言设置为简体中文") })
        // The trap is installed only around the confirm tap. The finally block removes it even
        // when the tap or an assertion fails.
        val exits = ExitTrap()
        try {
            assertTrue(SettingsFlow.tapCompose(notice.window!!.decorView, "确认"))
            Screens.idle(300)
        } finally {
            exits.close()
        }
        // Exactly one exit is expected, with status 0.
        assertEquals(listOf(0), exits.codes)
        assertEquals("zh", main.getPreferences(Context.MODE_PRIVATE).getString("saveLocalLanguage", ""))
        assertTrue(main.isFinishing)
        // The activity that the finishing MainActivity started is rebuilt from its intent, as a
        // restart would do. The Chinese logout string then shows that the saved zh applied.
        val restart = shadowOf(main).nextStartedActivity
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        Screens.idle(500)
        assertEquals("退出登录", again.getString(R.string.btn_logout))
        assertTrue(Screens.texts(SettingsFlow.openSettings(again).requireView()).contains("语言"))
    }

    @Test
    fun privacyPolicyAndUserAgreementShowTheServersPages() {
        val main = SettingsFlow.start()
        val settings = SettingsFlow.openSettings(main)
        for ((row, title, page) in listOf(
            Triple(R.id.layout_item3, R.string.text_mellavo_web_title5, "privacy-en.html"),
            Triple(R.id.layout_item1, R.string.text_mellavo_web_title7, "user-en.html")
        )) {
            // Each pass opens a page and goes back. The row, title and page file name come from
            // the table.
            settings.requireView().findViewById<View>(row).tap()
            SettingsFlow.waitFor(main, page) { SettingsFlow.shown(main, WebFragment::class.java) != null }
            Screens.idle(300)
            val web = SettingsFlow.shown(main, WebFragment::class.java)!!
            assertTrue(Screens.texts(web.requireView()).contains(main.getString(title)))
            // The last URL the WebView loaded must point at the server's /pages/ file for that
            // row.
            val url = shadowOf(web.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            assertTrue(url, url.endsWith("/pages/$page"))
            // The page is fetched over the network, and its heading must equal the screen title,
            // so the served file matches the row.
            assertTrue(URL(url).readText().contains("<h1>${main.getString(title)}</h1>"))
            main.onBackPressedDispatcher.onBackPressed()
            Screens.idle(300)
        }
    }

    /** MainActivity.attachBaseContext applies the saved language: "lang-…-REGION", a plain language, or nothing. */
    @Test
    fun savedLanguageSetsTheActivityLocale() {
        // Each row gives the saved value, the expected first locale and the expected logout
        // string. A blank saved value falls back to the US default.
        for ((saved, locale, logout) in listOf(
            Triple("zh-CN", Locale("zh", "CN"), "退出登录"),
            Triple("zh-Hant-TW", Locale("zh", "TW"), "登出"),
            Triple("zh-hk", Locale("zh", "HK"), "登出"),
            Triple("en", Locale("en"), "Log out"),
            Triple(" ", Locale.US, "Log out")
        )) {
            // A new process: the default locale and the app's configuration as the system gives them.
            Locale.setDefault(Locale.US)
            SettingsFlow.context.resources.configuration.setLocale(Locale.US)
            SettingsFlow.context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("saveLocalLanguage", saved).commit()
            // create() alone is enough, since the saved language is applied when the activity's
            // base context is attached.
            val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
            // The saved value is the assertion message, so a failure names its row.
            assertEquals(saved, locale, main.resources.configuration.locales[0])
            assertEquals(saved, logout, main.getString(R.string.btn_logout))
        }
    }
}

/** Turns Runtime.exit into a recorded call (LanguageChangeJob ends the process after the restart). */
class ExitTrap : AutoCloseable {
    /**
     * Exit statuses in the order they were requested.
     */
    val codes = mutableListOf<Int>()

    init {
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Both checkPermission overrides allow everything, so installing the manager blocks
            // nothing except exit.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
            override fun checkExit(status: Int) {
                codes += status
                // Throwing stops the exit from ending the test JVM. The SecurityException
                // propagates to whoever called exit.
                throw SecurityException("exit($status) trapped by the test")
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun close() = System.setSecurityManager(null)
}
