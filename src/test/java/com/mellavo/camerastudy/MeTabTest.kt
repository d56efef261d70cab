/*
 * Tests the Me tab and the pages its rows open, under Robolectric against a fresh backend per
 * test. start clears the saved user, optionally logs in, and launches the app. Screens.openMe then
 * gives the Me tab's binding, whose rows lead to feedback, the affiliate web page, the invite
 * poster and learning suggestions. Results are checked on screen, in the backend store, in the
 * local learn cache, and in what Robolectric's shadows record: started intents, granted
 * permissions, the clipboard, toasts and MediaStore inserts. takePhoto sets a system property that
 * tearDown clears.
 */
package com.mellavo.camerastudy

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.LearnCacheWriter
import app.chat.UserBean
import app.chat2.LearnSuggestFragment
import app.chat2.PosterFragment
import app.chat2.ImageInputFragment
import app.chat2.RefreshableListFragment
import app.chat2.AiChatFragment
import app.databinding.BackgroundBinding
import backend.Problem
import backend.Tutor
import com.mellavo.camerastudy.databinding.HomeBinding
import backend.Backend
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The Me tab from the home tab bar, and what its menu opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * The application instance, used for strings, system services and the app's data classes.
     */
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "learner@example.com"

    @Before
    fun setUp() {
        Screens.startBackend()
        // utilcode keeps the Application it first saw in a static; each test has a fresh one, as after a process start.
        Utils.init(app)
    }

    @After
    fun tearDown() {
        Backend.stop()
        // Removes the picture path set by takePhoto, so a later test never inherits a camera
        // picture it did not set.
        System.clearProperty("camera.stub.picture")
    }

    private fun waitFor(what: String, main: MainActivity, cond: () -> Boolean) =
        Screens.waitFor(main, what, 15_000, "me-timeout", cond)

    /** The app from its start, logged in as [account] (as the app saves a user after a login) or logged out. */
    private fun start(loggedIn: Boolean): MainActivity {
        // Clears any user saved by an earlier test before the optional login, so a logged-out
        // start has no user at all.
        runBlocking { AppDataManager(app).clearSavedUser() }
        if (loggedIn) Screens.logIn(account)
        val main = Screens.startApp()
        return main
    }


    /**
     * The resumed list fragment inside the suggestions page is taken as the tab on screen; null
     * while none is resumed.
     */
    private fun list(page: LearnSuggestFragment): RefreshableListFragment? =
        page.childFragmentManager.fragments.filterIsInstance<RefreshableListFragment>().firstOrNull { it.isResumed }

    /**
     * A tagged fragment counts only while visible, so both a hidden and a missing fragment give
     * null.
     */
    private fun shown(main: MainActivity, tag: String): Fragment? =
        main.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }

    @Test
    fun loggedOutOffersLogin() {
        val main = start(false)
        val me = Screens.openMe(main).binding
        // With no saved user, the login layout replaces the data layout.
        assertEquals(View.VISIBLE, me.loginLayout.visibility)
        assertEquals(View.GONE, me.dataLayout.visibility)
        assertEquals(app.getString(R.string.mine_tip_1), me.tvUserName.text.toString())
        assertEquals(app.getString(R.string.mine_tip_s7), me.tvUserTip.text.toString())
    }

    @Test
    fun loggedInShowsAccountFiguresAndVipInfo() {
        val main = start(true)
        val me = Screens.openMe(main).binding
        // The VIP info from the server is merged into the saved user: the free chats left.
        waitFor("the VIP info", main) { me.tvUserTip.text.toString() == app.getString(R.string.free_chat_count_int_s6) + Backend.freeQuestions }
        // The shown name keeps the first three and last three characters of the account, with four
        // asterisks between them.
        assertEquals("lea****com", me.tvUserName.text.toString())
        assertEquals(View.GONE, me.loginLayout.visibility)
        // learnFigures is read under the store's lock and gives the today, seven-day and total-day
        // counts, compared as text with the three views.
        val (today, week, days) = synchronized(Backend.store) { Backend.store.learnFigures(Backend.user(account)!!, System.currentTimeMillis()) }
        assertEquals(listOf("$today", "$week", "$days"), listOf(me.today.text.toString(), me.sevenDays.text.toString(), me.totalDays.text.toString()))
        // today must be at least 1, so the equality above cannot pass on all-zero figures.
        assertTrue(today >= 1)
        // The account can redeem a code (no share code linked it): the figures are shown.
        assertTrue(listOf(me.today, me.sevenDays, me.totalDays).all { it.isShown })
        Screens.show(main, "me-logged-in")
        // The tab bar's home entry goes back to the camera.
        assertTrue(me.row2.tap())
        waitFor("home", main) { shown(main, "TAG_FRAGMENT_HOME") != null && main.personalFragment?.isVisible == false }
    }

    @Test
    fun accountLinkedThroughAShareCodeSeesNoFigures() {
        // The inviter account is created first; its shareCode is then passed when this account is
        // created, before logIn, so the login finds the linked account.
        synchronized(Backend.store) { Backend.store.account("email", account, Backend.store.account("email", "inviter@example.com", "").shareCode) }
        val main = start(true)
        val me = Screens.openMe(main).binding
        waitFor("the VIP info", main) { me.tvUserTip.text.toString() == app.getString(R.string.free_chat_count_int_s6) + Backend.freeQuestions }
        // isShown is false for a hidden view or one inside a hidden parent, so all three figures
        // must be off.
        assertFalse(me.today.isShown || me.sevenDays.isShown || me.totalDays.isShown)
    }

    @Test
    fun wechatQrLostFromTheCacheIsFetchedAgainWhenMeShows() {
        val main = start(false)
        val cache = LearnCacheWriter(app)
        // Reads the cache anew on each call, blocking the test thread while each poll runs.
        fun cached() = runBlocking { cache.loadCache() }
        // The first start fetches every item; all are saved before the Wechat QR is taken out.
        waitFor("the items of the first start", main) {
            // Polling ends only when all five cached items are non-blank, so the save below starts
            // from a complete cache.
            cached()?.run { listOf(weixin, soulSoup, practiseInfoTitle1, paiPlusTitle1, imagePlus1).none { it.isNullOrBlank() } } == true
        }
        // Only weixin is blanked and the rest is saved back unchanged, so any refetch comes from
        // this one item.
        runBlocking { cache.saveCache(cached()!!.apply { weixin = "" }) }
        Screens.openMe(main)
        waitFor("the Wechat QR again", main) { !cached()?.weixin.isNullOrBlank() }
    }

    /** Me tab → the feedback row. */
    private fun openFeedback(main: MainActivity): ImageInputFragment {
        // row8 is the feedback row.
        assertTrue(Screens.openMe(main).binding.row8.tap())
        waitFor("the feedback page", main) { shown(main, "TAG_FRAGMENT_FEED_BACK") != null }
        return shown(main, "TAG_FRAGMENT_FEED_BACK") as ImageInputFragment
    }

    @Test
    fun accountNameShorterThanSixCharactersIsShownWhole() {
        runBlocking { AppDataManager(app).clearSavedUser() }
        Screens.logIn("a@b.c")
        val main = Screens.startApp()
        val me = Screens.openMe(main).binding
        // A five-character account name is shown as it is, without the asterisks used for longer
        // names.
        waitFor("the account name", main) { me.tvUserName.text.toString() == "a@b.c" }
    }

    @Test
    fun feedbackRefusesAnEmptyText() {
        val main = start(true)
        val feedback = openFeedback(main)
        // option3 is the submit button; with no text the page refuses, nothing reaches the
        // backend, and the page stays.
        assertTrue(feedback.binding.option3.tap())
        waitFor("the refusal", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.name_cannot_null) }
        assertTrue(Backend.feedback().isEmpty())
        assertTrue(feedback.isVisible)
    }

    @Test
    fun feedbackWithAnImageAndTextIsSent() {
        val main = start(true)
        val feedback = openFeedback(main)
        // An image from the gallery picker, then the text: Submit turns on.
        val picture = java.io.File.createTempFile("feedback", ".png")
        // A blank 40 by 40 bitmap written as PNG gives a real file for the picker's result.
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(feedback.binding.option1.tap())
        // option1 started an activity for a result; it is answered with RESULT_OK and the file's
        // Uri as data.
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // Slot 0's tag holds the picked file's path once the image is placed.
        waitFor("the picked image", main) { ImageInputFragment.getTagAt(feedback, 0) == picture.path }
        feedback.binding.inputText.setText("The answer to question 3 was cut off.")
        // Submit is enabled with text entered and the image in place.
        assertTrue(feedback.binding.option3.isEnabled)
        assertTrue(feedback.binding.option3.tap())
        waitFor("the thank-you toast", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.feedback_submitted) }
        assertEquals("The answer to question 3 was cut off.", Backend.feedback().single().content)
        assertEquals(1, Backend.feedback().single().images.size)
        // After a successful send the feedback page is closed.
        assertTrue(shown(main, "TAG_FRAGMENT_FEED_BACK") == null)
    }

    @Test
    fun affiliatePageGetsTheAccountThroughTheBridge() {
        val main = start(true)
        // row5 opens the affiliate web page.
        assertTrue(Screens.openMe(main).binding.row5.tap())
        waitFor("the affiliate page", main) { shown(main, "TAG_FRAGMENT_WEBVIEW") != null }
        val web = shown(main, "TAG_FRAGMENT_WEBVIEW") as app.chat2.WebFragment
        assertEquals(app.getString(R.string.affiliate_url), shadowOf(web.webView).lastLoadedUrl)
        // What the page reads through its "Android" interface: the account and the saved token.
        val bridge = shadowOf(web.webView).getJavascriptInterface("Android") as app.chat2.JsBridge
        val token = runBlocking { AppDataManager(app).loadUserToken() }
        // The check relies on the exact JSON text, with a space after the colon, and on a
        // non-empty account string.
        assertTrue(bridge.userInfo.contains("\"token\": \"$token\"") && bridge.account.isNotEmpty())
        bridge.copyText("http://invite")
        // copyText puts the text on the system clipboard as the first item of the primary clip.
        assertEquals("http://invite", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // goBack closes the web page and returns to the Me tab.
        bridge.goBack()
        waitFor("the Me tab again", main) { shown(main, "TAG_FRAGMENT_WEBVIEW") == null && main.personalFragment?.isVisible == true }
    }

    /** Me tab → the invite row: the poster once the server's share QR code is in. */
    private fun openPoster(main: MainActivity): BackgroundBinding {
        // row7 opens the invite poster.
        assertTrue(Screens.openMe(main).binding.row7.tap())
        waitFor("the poster", main) { shown(main, "TAG_FRAGMENT_EARN_FREE_CREDITS") != null }
        val b = (shown(main, "TAG_FRAGMENT_EARN_FREE_CREDITS") as PosterFragment).binding as BackgroundBinding
        // Both buttons turn on only once the share QR code has loaded, so callers get a poster
        // ready to save and share.
        waitFor("the share QR code", main) { b.shareButton.isEnabled && b.saveButton.isEnabled }
        return b
    }

    @Test
    fun invitePosterShowsTheShareLink() {
        val main = start(true)
        val b = openPoster(main)
        val code = Backend.user(account)!!.shareCode
        // The share button's tag is the invite link ending in a code parameter set to the
        // account's share code; the save button's tag holds the same code.
        assertTrue(b.shareButton.tag.toString().endsWith("code=$code"))
        assertTrue(b.saveButton.tag.toString().contains(code))
        // The loading dialog can still be up after the buttons turn on, so the screenshot waits
        // for it to go.
        waitFor("the loading dialog to go", main) { shown(main, "TAG_FRAGMENT_DIALOG_LOADING") == null }
        Screens.show(main, "me-poster")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun invitePosterSavesTheQrCodeSharesTheLinkAndCloses() {
        // NATIVE graphics mode makes Robolectric draw real pixels, which reading the QR code out
        // of the saved picture needs.
        val main = start(true)
        val b = openPoster(main)
        val link = b.shareButton.tag.toString()
        // Save: first the storage permission screen, where the user grants it; then the server's QR
        // code picture as a PNG in MediaStore, under Pictures/Pai.
        val saved = Screens.firstSavedPicture()
        // saved is obtained before the tap but read only after the save toast, when it holds the
        // written picture's bytes.
        assertTrue(b.saveButton.tap())
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission request runs in utilcode's UtilsTransActivity, built here from the intent
        // the app just started so its request can be answered.
        val ask = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(storage.toList(), shadowOf(ask).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*storage)
        // Result codes 0 are PackageManager.PERMISSION_GRANTED for both storage permissions, sent
        // with the request code the activity used.
        ask.onRequestPermissionsResult(shadowOf(ask).lastRequestedPermission.requestCode, storage, intArrayOf(0, 0))
        waitFor("the saved poster", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_success) }
        // Exactly one MediaStore insert is expected, under the relative path asserted next.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("Pictures/Pai", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The saved picture, decoded as a bitmap, must read back as the same link the share button
        // carries.
        assertEquals(link, Screens.qrText(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())))
        // Save turns off after one successful save.
        assertFalse(b.saveButton.isEnabled)
        // Share: the invite link as text through the chooser.
        shadowOf(main).clearNextStartedActivities()
        assertTrue(b.shareButton.tap())
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; it must be a text/plain send of the
        // link.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", link), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
        // Close: back to the Me tab.
        assertTrue(b.downloadButton.tap())
        waitFor("the Me tab again", main) { shown(main, "TAG_FRAGMENT_EARN_FREE_CREDITS") == null && main.personalFragment?.isVisible == true }
    }

    /** A feedback slot's add button → the picker sheet's camera button: the camera stand-in takes [picture]. */
    private fun takePhoto(feedback: ImageInputFragment, slot: Int, picture: java.io.File) {
        // Set before the tap so the picture path is in place when the camera button is pressed;
        // tearDown clears it.
        System.setProperty("camera.stub.picture", picture.path)
        // Each slot is a child of imageLayout with its own add button, so slot must already exist.
        assertTrue(feedback.binding.imageLayout.getChildAt(slot).findViewById<View>(R.id.add_image_view).tap())
        assertTrue(feedback.pickerSheet!!.isShowing)
        assertTrue(feedback.pickerSheet!!.findViewById<View>(R.id.btn_camera)!!.tap())
    }

    @Test
    fun cancellingTheImagePickerLeavesTheSlotEmpty() {
        val main = start(true)
        val feedback = openFeedback(main)
        assertTrue(feedback.binding.option1.tap())
        val pick = shadowOf(main).nextStartedActivityForResult
        // The picker is cancelled with no data intent.
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_CANCELED, null)
        Screens.idle(300)
        val slots = feedback.binding.imageLayout
        // Still one slot, with its remove button hidden and no tag.
        assertEquals(1, slots.childCount)
        assertFalse(slots.getChildAt(0).findViewById<View>(R.id.remove_image_view).isShown)
        assertEquals(null, feedback.getTagAt(0))
    }

    @Test
    fun feedbackWithCameraPhotosOneRemovedIsSent() {
        // Granted before start so the camera button's permission check passes; the no-permission
        // test leaves CAMERA ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = start(true)
        val feedback = openFeedback(main)
        val slots = feedback.binding.imageLayout
        // Widths 10, 20 and 30 give three different JPEGs, so the sent bytes show which photos
        // went.
        val pictures = (1..3).map { n ->
            java.io.File.createTempFile("photo$n", ".jpg").also { f -> f.outputStream().use { Bitmap.createBitmap(10 * n, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        }
        pictures.forEachIndexed { i, picture ->
            takePhoto(feedback, i, picture)
            // Each photo must land in its slot and the sheet must close before the next slot's add
            // button is tapped.
            waitFor("photo ${i + 1}", main) { feedback.getTagAt(i) != null && !feedback.pickerSheet!!.isShowing }
        }
        // Three images fill the three slots: no empty slot is left to add a fourth.
        assertEquals(3, slots.childCount)
        // Removing the second gives the empty slot back.
        assertTrue(slots.getChildAt(1).findViewById<View>(R.id.remove_image_view).tap())
        // After the removal the count stays at three and the last slot is empty, so the third
        // photo moved into slot 1.
        assertEquals(3, slots.childCount)
        assertEquals(null, feedback.getTagAt(2))
        feedback.binding.inputText.setText("Two photos of the cut-off answer.")
        assertTrue(feedback.binding.option3.tap())
        waitFor("the thank-you toast", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.feedback_submitted) }
        val sent = Backend.feedback().single().images.map { it.bytes.toList() }
        // Sent images keep slot order and the files' bytes unchanged: photo 1, then photo 3.
        assertEquals(listOf(pictures[0], pictures[2]).map { it.readBytes().toList() }, sent)
    }

    @Test
    fun feedbackCameraWithoutPermissionOnlyShowsAToast() {
        val main = start(true)
        val feedback = openFeedback(main)
        // CAMERA is not granted here, so the file stays empty and no photo is expected.
        takePhoto(feedback, 0, java.io.File.createTempFile("photo", ".jpg"))
        waitFor("the refusal", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.camera_permission_denied) }
        // After the refusal the sheet stays open and the slot stays empty.
        assertTrue(feedback.pickerSheet!!.isShowing)
        assertEquals(null, feedback.getTagAt(0))
    }

    @Test
    fun learningSuggestionsListPointsAndOpenPractice() {
        val main = start(true)
        // Problems are added after the app starts but before the suggestions page opens, so its
        // first load includes them.
        synchronized(Backend.store) {
            val user = Backend.user(account)!!
            for (q in listOf("What is 12 + 30?", "A car travels 100 km at a speed of 50 km/h. How long does it take?")) {
                val r = Tutor.read(q)
                val p = Problem(Backend.store.newId(), user.id, q, r.subjectId, r.pointIds, listOf(), Backend.store.now(), "text")
                Backend.store.problems[p.id] = p
            }
        }
        val me = Screens.openMe(main)
        assertTrue(me.binding.row9.tap())
        waitFor("the suggestions", main) { shown(main, "TAG_FRAGMENT_LEARN_SUGGEST") != null }
        val page = shown(main, "TAG_FRAGMENT_LEARN_SUGGEST") as LearnSuggestFragment
        val b = page.binding as HomeBinding
        waitFor("the subject tabs", main) { b.tabLayout.tabCount == 3 }
        assertEquals(listOf(app.getString(R.string.str_all_history), "Math", "Physics"), (0 until 3).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals("Practice makes progress", b.tvTitleLearnSuggest.text.toString())
        // The "All" tab lists the knowledge points of the questions, from the server.
        val points = Backend.store.problems.values.flatMap { it.pointIds }.distinct().sorted()
        // Only the count is awaited; the idle after it comes before the screenshot and the tap on
        // row 0.
        waitFor("the practice list", main) { list(page)?.items?.size == points.size }
        Screens.idle(500)
        Screens.show(main, "me-suggestions")
        // A point → the AI chat in practice mode for that point.
        val rv = list(page)!!.binding.recyclerView
        // Tapping row 0 must open the chat for the smallest point id, as the final assertion
        // expects.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        waitFor("the AI chat", main) { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val args = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT")!!.requireArguments()
        // The argument is read through get and toString, so a stored Int or Long both compare
        // equal.
        assertEquals(points[0].toLong(), args.get("KEY_LEARN_POINT_ID").toString().toLong())
    }
}
