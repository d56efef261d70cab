/*
 * Walks the e-mail code login under Robolectric from the Me tab to the code screen, then checks
 * the saved user and the screen. openInput reaches the input screen, openCodeScreen fills in the
 * e-mail and requests a code, and type enters a code one character at a time. The code is read
 * back from the backend through lastCode, so a test can enter the right code or a changed one.
 * Each test starts its own backend and begins with no saved user.
 */
package com.mellavo.camerastudy

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserDataStore
import app.chat2.LoginFragment
import app.chat2.VerificationCodeFragment
import backend.Backend
import com.mellavo.camerastudy.ui.widget.VerifyCodeView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** E-mail code login from the Me tab; the request reaches the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val email = "kid@example.com"

    @Before
    fun up() {
        Screens.startBackend()
        // Start logged out: the app's database instance may outlive one test.
        runBlocking { (AppDataManager(context) as UserDataStore).clearSavedUser() }
    }

    @After
    fun down() = Backend.stop()

    /**
     * Polls cond for up to 10 seconds of wall-clock time. Each round runs Screens.idle, then
     * sleeps 20 ms of real time before checking again. On timeout it throws an AssertionError
     * naming what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Screens.idle(50)
            Thread.sleep(20)
        }
    }

    /** Start → Me tab → account row → login chooser → phone/e-mail: the input screen's view (phone tab). */
    private fun openInput(): Pair<MainActivity, View> {
        // Built directly through Robolectric with an explicit intent after up cleared the saved
        // user, so the app starts logged out.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        Screens.idle(500)
        Screens.openMe(main)
        main.personalFragment!!.requireView().findViewById<View>(R.id.text_row3).tap()
        waitFor("login chooser") { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT")?.isVisible == true }
        Screens.idle(300)
        // The e-mail option is found by its string through tapCompose on the window's decor view;
        // the assert fails if nothing took the tap.
        assertTrue(SettingsFlow.tapCompose(main.window.decorView, context.getString(R.string.login_with_email)))
        waitFor("e-mail input") { SettingsFlow.shown(main, LoginFragment::class.java) != null }
        return main to SettingsFlow.shown(main, LoginFragment::class.java)!!.requireView()
    }

    /** The input screen → e-mail tab → get code (off until the entry is valid) → code screen. */
    private fun openCodeScreen(): Pair<MainActivity, VerificationCodeFragment> {
        val (main, input) = openInput()
        // role_other switches the input screen to its e-mail tab.
        input.findViewById<View>(R.id.role_other).tap()
        Screens.idle(100)
        val button = input.findViewById<Button>(R.id.btn_get_code)
        // With no address the button must be off, and it must turn on once the address is set.
        assertFalse(button.isEnabled)
        input.findViewById<EditText>(R.id.edit_email).setText(email)
        Screens.idle(100)
        assertTrue(button.isEnabled)
        button.tap()
        // lastCode turns non-null once the backend has issued a code for the address; this is
        // awaited before the code screen is looked for.
        waitFor("code sent") { Backend.lastCode(email) != null }
        waitFor("code screen") { SettingsFlow.shown(main, VerificationCodeFragment::class.java) != null }
        return main to SettingsFlow.shown(main, VerificationCodeFragment::class.java)!!
    }

    private fun type(code: String, screen: VerificationCodeFragment) {
        val box = screen.requireView().findViewById<VerifyCodeView>(R.id.verifyCodeView)
        // Characters are appended one at a time with an idle between, as a user would type into
        // the code view.
        for (c in code) { box.editText.append(c.toString()); Screens.idle(20) }
    }

    /**
     * The loading dialog counts as shown while its tagged fragment exists at all, visible or not.
     */
    private fun loadingShown(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_DIALOG_LOADING") != null

    private fun savedUser() = runBlocking { (AppDataManager(context) as UserDataStore).loadSavedUser() }

    @Test
    fun emailCodeLogsIn() {
        val (main, screen) = openCodeScreen()
        assertNull(savedUser())
        type(Backend.lastCode(email)!!, screen)
        waitFor("user saved") { savedUser() != null }
        assertEquals(email, savedUser()!!.userName)
        // A saved user needs both the address as its name and a non-empty token.
        assertTrue(savedUser()!!.token.isNotEmpty())
        waitFor("login screens and loading dialog closed") {
            // Passes only when none of the three login screens is left and the loading dialog is
            // gone.
            main.supportFragmentManager.fragments.none { it is LoginFragment || it is VerificationCodeFragment || it.tag == "TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT" } && !loadingShown(main)
        }
    }

    @Test
    fun wrongCodeShowsToastAndClearsBoxes() {
        val (main, screen) = openCodeScreen()
        // Each digit is raised by one, wrapping 9 to 0, so every position differs: 4729 becomes
        // 5830.
        val wrong = Backend.lastCode(email)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        type(wrong, screen)
        val failed = context.getString(R.string.str_logon_failed)
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == failed }
        waitFor("loading dialog closed") { !loadingShown(main) }
        val box = screen.requireView().findViewById<VerifyCodeView>(R.id.verifyCodeView)
        // The hidden edit text and every digit box are emptied, ready for a new code.
        assertEquals("", box.editText.text.toString())
        box.codeViews.forEach { assertEquals("", it!!.text.toString()) }
        assertNull(savedUser())
        // The code screen stays open after the failure, and no user was saved.
        assertNotNull(SettingsFlow.shown(screen.requireActivity() as MainActivity, VerificationCodeFragment::class.java))
    }

    @Test
    fun accountTheServerRefusesShowsTheSendFailedToast() {
        // A valid phone number turns get code on; on the e-mail tab it then sends the empty address.
        val (_, input) = openInput()
        // No e-mail address is typed anywhere in this test.
        input.findViewById<EditText>(R.id.edit_phone).setText("13800138000")
        Screens.idle(100)
        input.findViewById<View>(R.id.role_other).tap()
        Screens.idle(100)
        input.findViewById<Button>(R.id.btn_get_code).tap()
        val failed = context.getString(R.string.send_code_failed)
        waitFor("send failed toast") { ShadowToast.getTextOfLatestToast() == failed }
    }
}
