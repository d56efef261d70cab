/*
 * Drives the account flows under Robolectric. Each test starts MainActivity, reaches a login or
 * settings screen through real taps, and then checks two things: the user the app saved, read
 * through SettingsFlow.savedUser, and the record the server keeps, read through Backend.user. up()
 * and down() both start or stop Backend, reset SettingsFlow and clear the accounts set on
 * GoogleSignIn and LoginManager, so no login carries from one test into the next. chooseLogin is
 * the shared path into the login chooser. textNode and tapText reach into the Compose semantics
 * tree to tap one word inside a sentence, and answerGoogleSignIn sends the pending sign-in result
 * back to the activity.
 */
package com.mellavo.camerastudy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat.UserDataStore
import app.chat2.AgreementFragment
import app.chat2.LanguageSettingsFragment
import app.chat2.LoginFragment
import app.chat2.LoginFragment2
import app.chat2.VerificationCodeFragment
import app.chat2.WebFragment
import app.databinding.FragmentVerifyCodeBinding
import com.mellavo.camerastudy.ui.widget.VerifyCodeView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Google and Facebook login, login expired, logout and account deletion, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun up() {
        Screens.startBackend()
        SettingsFlow.reset()
        // A null account means any sign-in attempt fails; cancelledSignInsShowTheFailureToast
        // depends on that, because it sets no account.
        GoogleSignIn.setSignInAccount(null, null)
        LoginManager.setLoginAccount(null, null)
    }

    @After
    fun down() {
        // The same resets run here as in up(), so a test that fails midway cannot leave a
        // signed-in account for the next one.
        Backend.stop()
        SettingsFlow.reset()
        GoogleSignIn.setSignInAccount(null, null)
        LoginManager.setLoginAccount(null, null)
    }

    /** Start (with [intent], if given) → Me tab → account row → login chooser; taps the item named [item]. */
    private fun chooseLogin(item: Int?, intent: Intent? = null): MainActivity {
        // Without an intent the app starts through SettingsFlow.start. With an intent, such as a
        // wake-up link, MainActivity is built from that intent directly and then idles 500 ms
        // before the Me tab is opened.
        val main = if (intent == null) SettingsFlow.start() else Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { Screens.idle(500) }
        Screens.openMe(main)
        // text_row3 on the Me tab is the account row; tap() returns whether the click was handled,
        // and that result is ignored here.
        main.personalFragment!!.requireView().findViewById<View>(R.id.text_row3).tap()
        SettingsFlow.waitFor(main, "login chooser") { SettingsFlow.shown(main, LoginFragment2::class.java) != null }
        Screens.idle(300)
        // A null item leaves the chooser open and untouched, which the agreement-link test needs.
        // Otherwise the item's text must be found and tapped in the Compose tree, or the test
        // fails at this line.
        if (item != null) assertTrue(SettingsFlow.tapCompose(main.window.decorView, main.getString(item)))
        Screens.idle(300)
        return main
    }

    /** The Compose view and its text node that shows [text] (merged tree). */
    private fun textNode(root: View, text: String): Pair<View, SemanticsNode>? {
        // A Compose host implements RootForTest. Its semantics tree is searched depth-first for a
        // node whose Text list holds exactly the given text, and the first hit wins.
        if (root is RootForTest) {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull(::find)
            find(root.semanticsOwner.rootSemanticsNode)?.let { return root to it }
        }
        // Plain ViewGroups are walked child by child, so a Compose view nested anywhere under root
        // is found; a leaf that is not Compose gives null.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) textNode(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A finger tap on the middle of the characters [start] until [end] of the text shown by [found]. */
    private fun tapText(found: Pair<View, SemanticsNode>, start: Int, end: Int) {
        val (view, node) = found
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's laid-out text. Only the first result
        // is used below.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Taking the character in the middle keeps the tap inside the word and off its edges; for
        // example, start 10 and end 24 give index 17.
        val box = layouts[0].getBoundingBox((start + end) / 2)
        // The bounding box is relative to the node. Adding positionInRoot turns it into
        // coordinates in the Compose root, which is the view that receives the touch.
        val x = node.positionInRoot.x + box.center.x
        val y = node.positionInRoot.y + box.center.y
        val t = SystemClock.uptimeMillis()
        // Down and up are 50 ms apart on both the event times and the looper, so the press reads
        // as a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        Screens.idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        Screens.idle(300)
    }

    /**
     * True only once none of the three login screens is left in the fragment manager. A login
     * fragment that is merely hidden still makes this false.
     */
    private fun loginScreensClosed(main: MainActivity) = main.supportFragmentManager.fragments.none {
        it is LoginFragment2 || it is LoginFragment || it is VerificationCodeFragment
    }

    /** The Google sign-in activity's answer comes back to the login screen. */
    private fun answerGoogleSignIn(main: MainActivity) {
        // Robolectric records the activity that was started for a result; the test fails unless
        // the login screen launched the Google sign-in action.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
        // The launch intent is sent back as the result data with RESULT_OK. Whether that yields an
        // account depends on GoogleSignIn.setSignInAccount; with no account set, this path ends in
        // the failure toast.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
    }

    /**
     * Checks the chooser's four entries. Then, for each of the two links in the agreement
     * sentence, it checks that the underline spans exactly that word, that tapping the word opens
     * WebFragment on the matching page, and that back returns to the chooser for the next link.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the agreement line is below the default 470dp
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a tap finds its characters
    fun loginChooserShowsItsItemsAndOpensTheAgreementLinks() {
        val main = chooseLogin(null)
        val texts = Screens.texts(main)
        listOf("Pai", main.getString(R.string.login_with_email), main.getString(R.string.login_with_facebook), main.getString(R.string.login_with_google))
            .forEach { assertTrue(it, texts.contains(it)) }
        val sentence = main.getString(R.string.login_agreement)
        // The AnnotatedString actually shown carries the link spans; the first entry of the node's
        // Text list is the sentence itself.
        val shown = textNode(main.window.decorView, sentence)!!.second.config[SemanticsProperties.Text].first()
        for ((link, page) in listOf(R.string.login_user_agreement to "user-en.html", R.string.login_privacy_policy to "privacy-en.html")) {
            val word = main.getString(link)
            // Link positions come from indexOf on the localized sentence. A word that is missing
            // gives -1, and then the span check fails.
            val start = sentence.indexOf(word)
            assertTrue(shown.spanStyles.any { it.start == start && it.end == start + word.length && it.item.textDecoration == TextDecoration.Underline })
            // The node is looked up again on each pass instead of reusing one found before the
            // loop.
            tapText(textNode(main.window.decorView, sentence)!!, start, start + word.length)
            SettingsFlow.waitFor(main, page) { SettingsFlow.shown(main, WebFragment::class.java) != null }
            val url = shadowOf(SettingsFlow.shown(main, WebFragment::class.java)!!.requireView().findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
            // Only the end of the path is checked, so the host the page comes from may vary.
            assertTrue(url, url.endsWith("/pages/$page"))
            // Back closes WebFragment, so the next link is tapped on the chooser again.
            main.onBackPressedDispatcher.onBackPressed()
            Screens.idle(300)
        }
    }

    @Test
    fun codeCanBeResentAfterTheCountdown() {
        // With 0 the server accepts an immediate resend, while the screen's own countdown is
        // waited out with 61 s of idling. The finally block puts 60 back for later tests.
        Backend.codeResendSeconds = 0
        try {
            val main = chooseLogin(R.string.login_with_email)
            SettingsFlow.waitFor(main, "e-mail input") { SettingsFlow.shown(main, LoginFragment::class.java) != null }
            val input = SettingsFlow.shown(main, LoginFragment::class.java)!!.requireView()
            input.findViewById<View>(R.id.role_other).tap()
            input.findViewById<EditText>(R.id.edit_email).setText("rita@example.com")
            Screens.idle(100)
            // The 100 ms idle before this tap lets the typed address be handled first.
            input.findViewById<Button>(R.id.btn_get_code).tap()
            SettingsFlow.waitFor(main, "code screen") { SettingsFlow.shown(main, VerificationCodeFragment::class.java) != null }
            // The first code is kept so the test can tell when the resend has produced a different
            // one.
            val first = Backend.lastCode("rita@example.com")!!
            val screen = SettingsFlow.shown(main, VerificationCodeFragment::class.java)!!
            val label = (screen.binding as FragmentVerifyCodeBinding).tvTitleResendIn60
            Screens.idle(61_000)
            // Once the countdown ends, the label shows the resend text and is itself the resend
            // button.
            assertEquals(main.getString(R.string.resend_code), label.text.toString())
            label.tap()
            SettingsFlow.waitFor(main, "new code") { Backend.lastCode("rita@example.com") != first }
            // A label ending in " s" means the countdown has started again.
            SettingsFlow.waitFor(main, "countdown again") { label.text.toString().endsWith(" s") }
            Screens.idle(500)
            // Resending must not push a second VerificationCodeFragment.
            assertEquals(1, main.supportFragmentManager.fragments.count { it is VerificationCodeFragment })
            val box = screen.requireView().findViewById<VerifyCodeView>(R.id.verifyCodeView)
            // Characters are appended one at a time with 20 ms idles, as if typed. Completing the
            // code logs in without any further tap.
            for (c in Backend.lastCode("rita@example.com")!!) { box.editText.append(c.toString()); Screens.idle(20) }
            SettingsFlow.waitFor(main, "user saved") { SettingsFlow.savedUser()?.userName == "rita@example.com" }
        } finally {
            Backend.codeResendSeconds = 60
        }
    }

    /** A wake-up link as the system delivers it: a VIEW intent, resolved to an exported activity by the package manager. */
    private fun wakeUp(query: String): Intent {
        // With the BROWSABLE category and MATCH_DEFAULT_ONLY, the link resolves the way the system
        // resolves a link opened from a browser. The test fails unless an exported activity takes
        // the camerastudy scheme.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("camerastudy://open?$query")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = SettingsFlow.context.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertTrue("no exported activity takes $link", found?.exported == true)
        // The resolved class is written into the intent, giving the explicit intent the system
        // would deliver.
        return link.setClassName(found!!.packageName, found.name)
    }

    @Test
    fun shareCodeOfAWakeUpLinksTheLoggedInUser() {
        // Logging in the inviter first creates its account and share code; the second logIn makes
        // the invitee the current user.
        SettingsFlow.logIn("ina@example.com")
        val inviter = Backend.user("ina@example.com")!!
        SettingsFlow.logIn("lena@example.com")
        // The link alone, with no login step, must link the invitee to the inviter.
        val main = Robolectric.buildActivity(MainActivity::class.java, wakeUp("shareCode=${inviter.shareCode}&type=1")).setup().get()
        SettingsFlow.waitFor(main, "linked") { Backend.user("lena@example.com")!!.invitedBy == inviter.id }
    }

    @Test
    fun wakeUpLinkWithoutAShareCodeOpensTheAppLinkingNobody() {
        SettingsFlow.logIn("lena@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java, wakeUp("type=1")).setup().get()
        Screens.idle(500)
        // The home tab is visible and invitedBy stays null: a link without shareCode only opens
        // the app.
        assertTrue(main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME")!!.isVisible)
        assertEquals(null, Backend.user("lena@example.com")!!.invitedBy)
    }

    @Test
    fun shareCodeOfAWakeUpIsSentWithTheNextLogin() {
        SettingsFlow.logIn("ina@example.com")
        val inviter = Backend.user("ina@example.com")!!
        // The saved login is cleared, so the app starts logged out and the share code has to wait
        // for the next login.
        runBlocking { (AppDataManager(SettingsFlow.context) as UserDataStore).clearSavedUser() }
        GoogleSignIn.setSignInAccount("gus@example.com", "g-2")
        // The wake-up intent starts the app and the Google item is chosen at once; the share code
        // must survive the trip through the chooser.
        val main = chooseLogin(R.string.login_with_google, wakeUp("shareCode=${inviter.shareCode}&type=1"))
        answerGoogleSignIn(main)
        SettingsFlow.waitFor(main, "user saved") { SettingsFlow.savedUser() != null }
        assertEquals(inviter.id, Backend.user("gus@example.com")!!.invitedBy)
    }

    @Test
    fun googleSignInLogsIn() {
        GoogleSignIn.setSignInAccount("gina@example.com", "g-1")
        val main = chooseLogin(R.string.login_with_google)
        answerGoogleSignIn(main)
        SettingsFlow.waitFor(main, "user saved") { SettingsFlow.savedUser() != null }
        assertEquals("gina@example.com", SettingsFlow.savedUser()!!.userName)
        // The saved token must equal the token the server issued to this user.
        assertEquals(SettingsFlow.savedUser()!!.token, Backend.user("gina@example.com")!!.token)
        assertEquals("google", Backend.user("gina@example.com")!!.kind)
        SettingsFlow.waitFor(main, "login screens closed") { loginScreensClosed(main) }
    }

    @Test
    fun facebookLoginLogsIn() {
        LoginManager.setLoginAccount("fred@example.com", "f-1")
        val main = chooseLogin(R.string.login_with_facebook)
        // Facebook needs no result fed back: with an account set on LoginManager, choosing the
        // item alone completes the login.
        SettingsFlow.waitFor(main, "user saved") { SettingsFlow.savedUser() != null }
        assertEquals("fred@example.com", SettingsFlow.savedUser()!!.userName)
        assertEquals("facebook", Backend.user("fred@example.com")!!.kind)
        SettingsFlow.waitFor(main, "login screens closed") { loginScreensClosed(main) }
    }

    @Test
    fun cancelledSignInsShowTheFailureToast() {
        // No account is set for either provider, so both attempts fail.
        var main = chooseLogin(R.string.login_with_google)
        answerGoogleSignIn(main)
        // The Google toast is matched only by its prefix, so the text after it may vary; the
        // Facebook toast must equal login_failure exactly.
        SettingsFlow.waitFor(main, "Google failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith("google 登录失败") == true }
        // The first activity is finished before the second start, so the remaining checks look at
        // the new activity.
        main.finish()
        main = chooseLogin(R.string.login_with_facebook)
        SettingsFlow.waitFor(main, "Facebook failure toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.login_failure) }
        assertNull(SettingsFlow.savedUser())
        // The chooser stays open after both failures.
        assertNotNull(SettingsFlow.shown(main, LoginFragment2::class.java))
    }

    @Test
    fun expiredLoginSendsToTheMeTabWithItsToast() {
        // A login the server no longer knows: the app kept the user, the server answers 205.
        runBlocking {
            (AppDataManager(SettingsFlow.context) as UserDataStore).saveUser(UserBean(System.currentTimeMillis(), "stale-token", 7L, "old@example.com", "email", false, false, ""))
        }
        val main = SettingsFlow.start()
        // The stored token is unknown to the server, so this toast appears without any tap.
        SettingsFlow.waitFor(main, "login expired toast") { ShadowToast.getTextOfLatestToast() == "登录失效，请重新登录" }
        // After the expired-login toast, the Me tab is the one shown.
        assertTrue(main.personalFragment!!.isVisible)
    }

    @Test
    fun logoutAfterConfirmClearsTheUserAndShowsHome() {
        // Logging in before start() makes the app open already logged in.
        SettingsFlow.logIn("leo@example.com")
        val main = SettingsFlow.start()
        val settings = SettingsFlow.openSettings(main)
        // btn_confirm on the settings screen asks to log out. The dialog must show the confirm
        // message before btn_right confirms it.
        settings.requireView().findViewById<View>(R.id.btn_confirm).tap()
        Screens.idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(dialog.window!!.decorView).contains(main.getString(R.string.logout_confirm_message)))
        dialog.findViewById<View>(R.id.btn_right).tap()
        SettingsFlow.waitFor(main, "user cleared") { SettingsFlow.savedUser() == null }
        // The server forgets the token as well, not only the app's saved user.
        assertNull(Backend.user("leo@example.com")!!.token)
        // Home must be visible and LanguageSettingsFragment gone, so the settings page was left.
        SettingsFlow.waitFor(main, "home shown") { main.homeFragment?.isVisible == true && SettingsFlow.shown(main, LanguageSettingsFragment::class.java) == null }
    }

    @Test
    fun failedLogoutAndDeletionKeepTheUser() {
        SettingsFlow.logIn("kim@example.com")
        val main = SettingsFlow.start()
        val settings = SettingsFlow.openSettings(main)
        // Stopping Backend after settings has opened makes both the logout request and the
        // deletion request fail.
        Backend.stop()
        settings.requireView().findViewById<View>(R.id.btn_confirm).tap()
        Screens.idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).tap()
        SettingsFlow.waitFor(main, "logout failed toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.logout_failed) }
        // layout_item4 opens the deletion notice, the same path
        // deleteAccountAfterTheNoticeClearsTheUser takes.
        settings.requireView().findViewById<View>(R.id.layout_item4).tap()
        SettingsFlow.waitFor(main, "deletion notice") { SettingsFlow.shown(main, AgreementFragment::class.java) != null }
        Screens.idle(300)
        val notice = SettingsFlow.shown(main, AgreementFragment::class.java)!!.requireView()
        // rb_privacy is checked directly rather than tapped; this enables btn_next.
        notice.findViewById<RadioButton>(R.id.rb_privacy).isChecked = true
        notice.findViewById<View>(R.id.btn_next).tap()
        SettingsFlow.waitFor(main, "deletion failed toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.delete_account_failed) }
        // Both failures leave the saved user and the notice in place.
        assertEquals("kim@example.com", SettingsFlow.savedUser()!!.userName)
        assertNotNull(SettingsFlow.shown(main, AgreementFragment::class.java))
    }

    @Test
    fun deleteAccountAfterTheNoticeClearsTheUser() {
        SettingsFlow.logIn("dana@example.com")
        val main = SettingsFlow.start()
        SettingsFlow.openSettings(main).requireView().findViewById<View>(R.id.layout_item4).tap()
        SettingsFlow.waitFor(main, "deletion notice") { SettingsFlow.shown(main, AgreementFragment::class.java) != null }
        Screens.idle(300)
        val notice = SettingsFlow.shown(main, AgreementFragment::class.java)!!.requireView()
        val delete = notice.findViewById<View>(R.id.btn_next)
        // The delete button stays disabled until rb_privacy is checked.
        assertFalse(delete.isEnabled)
        notice.findViewById<RadioButton>(R.id.rb_privacy).isChecked = true
        delete.tap()
        // A null Backend.user means the server removed the account. After that the app must clear
        // its user, show the done toast and return to settings.
        SettingsFlow.waitFor(main, "account deleted") { Backend.user("dana@example.com") == null }
        SettingsFlow.waitFor(main, "user cleared") { SettingsFlow.savedUser() == null }
        SettingsFlow.waitFor(main, "toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.delete_account_done) }
        SettingsFlow.waitFor(main, "settings again") { SettingsFlow.shown(main, LanguageSettingsFragment::class.java) != null }
    }
}
