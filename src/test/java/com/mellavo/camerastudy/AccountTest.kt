package com.mellavo.camerastudy

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat.UserDataStore
import app.chat2.AgreementFragment
import app.chat2.LanguageSettingsFragment
import app.chat2.LoginFragment
import app.chat2.LoginFragment2
import app.chat2.VerificationCodeFragment
import backend.Backend
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 4: Google and Facebook login, login expired, logout and account deletion, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun up() {
        App.startBackend()
        App.reset()
        GoogleSignIn.setSignInAccount(null, null)
        LoginManager.setLoginAccount(null, null)
    }

    @After
    fun down() {
        Backend.stop()
        App.reset()
        GoogleSignIn.setSignInAccount(null, null)
        LoginManager.setLoginAccount(null, null)
    }

    /** Start → Me tab → account row → login chooser; taps the item named [item]. */
    private fun chooseLogin(item: Int): MainActivity {
        val main = App.start()
        main.showPersonalFragment()
        Screens.idle(300)
        main.personalFragment!!.requireView().findViewById<View>(R.id.text_row3).performClick()
        App.waitFor(main, "login chooser") { App.shown(main, LoginFragment2::class.java) != null }
        Screens.idle(300)
        assertTrue(App.tapCompose(main.window.decorView, main.getString(item)))
        Screens.idle(300)
        return main
    }

    private fun loginScreensClosed(main: MainActivity) = main.supportFragmentManager.fragments.none {
        it is LoginFragment2 || it is LoginFragment || it is VerificationCodeFragment
    }

    /** The Google sign-in activity's answer comes back to the login screen. */
    private fun answerGoogleSignIn(main: MainActivity) {
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
    }

    @Test
    fun googleSignInLogsIn() {
        GoogleSignIn.setSignInAccount("gina@example.com", "g-1")
        val main = chooseLogin(R.string.login_with_google)
        answerGoogleSignIn(main)
        App.waitFor(main, "user saved") { App.savedUser() != null }
        assertEquals("gina@example.com", App.savedUser()!!.userName)
        assertEquals(App.savedUser()!!.token, Backend.user("gina@example.com")!!.token)
        assertEquals("google", Backend.user("gina@example.com")!!.kind)
        App.waitFor(main, "login screens closed") { loginScreensClosed(main) }
    }

    @Test
    fun facebookLoginLogsIn() {
        LoginManager.setLoginAccount("fred@example.com", "f-1")
        val main = chooseLogin(R.string.login_with_facebook)
        App.waitFor(main, "user saved") { App.savedUser() != null }
        assertEquals("fred@example.com", App.savedUser()!!.userName)
        assertEquals("facebook", Backend.user("fred@example.com")!!.kind)
        App.waitFor(main, "login screens closed") { loginScreensClosed(main) }
    }

    @Test
    fun cancelledSignInsShowTheFailureToast() {
        var main = chooseLogin(R.string.login_with_google)
        answerGoogleSignIn(main)
        App.waitFor(main, "Google failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith("google 登录失败") == true }
        main.finish()
        main = chooseLogin(R.string.login_with_facebook)
        App.waitFor(main, "Facebook failure toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.login_failure) }
        assertNull(App.savedUser())
        assertNotNull(App.shown(main, LoginFragment2::class.java))
    }

    @Test
    fun expiredLoginSendsToTheMeTabWithItsToast() {
        // A login the server no longer knows: the app kept the user, the server answers 205.
        runBlocking {
            (AppDataManager(App.context) as UserDataStore).saveUser(UserBean(System.currentTimeMillis(), "stale-token", 7L, "old@example.com", "email", false, false, ""))
        }
        val main = App.start()
        App.waitFor(main, "login expired toast") { ShadowToast.getTextOfLatestToast() == "登录失效，请重新登录" }
        assertTrue(main.personalFragment!!.isVisible)
    }

    @Test
    fun logoutAfterConfirmClearsTheUserAndShowsHome() {
        App.logIn("leo@example.com")
        val main = App.start()
        val settings = App.openSettings(main)
        settings.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        Screens.idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(dialog.window!!.decorView).contains(main.getString(R.string.logout_confirm_message)))
        dialog.findViewById<View>(R.id.btn_right).performClick()
        App.waitFor(main, "user cleared") { App.savedUser() == null }
        assertNull(Backend.user("leo@example.com")!!.token)
        App.waitFor(main, "home shown") { main.homeFragment?.isVisible == true && App.shown(main, LanguageSettingsFragment::class.java) == null }
    }

    @Test
    fun deleteAccountAfterTheNoticeClearsTheUser() {
        App.logIn("dana@example.com")
        val main = App.start()
        App.openSettings(main).requireView().findViewById<View>(R.id.layout_item4).performClick()
        App.waitFor(main, "deletion notice") { App.shown(main, AgreementFragment::class.java) != null }
        Screens.idle(300)
        val notice = App.shown(main, AgreementFragment::class.java)!!.requireView()
        val delete = notice.findViewById<View>(R.id.btn_next)
        assertFalse(delete.isEnabled)
        notice.findViewById<RadioButton>(R.id.rb_privacy).isChecked = true
        delete.performClick()
        App.waitFor(main, "account deleted") { Backend.user("dana@example.com") == null }
        App.waitFor(main, "user cleared") { App.savedUser() == null }
        App.waitFor(main, "toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.delete_account_done) }
        App.waitFor(main, "settings again") { App.shown(main, LanguageSettingsFragment::class.java) != null }
    }
}
