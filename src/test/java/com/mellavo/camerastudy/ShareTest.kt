/*
 * Runs the app under Robolectric, with native graphics, from a logged-in start through a
 * photographed question and its AI answer to the share screen that answer opens. answeredChat sets
 * a system property naming a question photo, drives the camera, crop and send steps, then reopens
 * the chat from the Me tab so the kept answer shows its share button. openShare taps the last such
 * button and builds ShareActivity from the intent the main activity started. One test checks the
 * card's texts, its QR code, saving to MediaStore and sharing through a chooser. The other clears
 * the server token so the QR request is refused.
 */
package com.mellavo.camerastudy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat2.AiChatFragment
import app.chat2.CameraCropFragment
import app.databinding.CameraBinding
import backend.Backend
import com.mellavo.camerastudy.database.MellavoDatabase
import kotlinx.coroutines.Dispatchers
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

/** Share an answer of the AI chat as a card with the share QR code, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "sharer@example.com"
    /**
     * Set by answeredChat. waitFor uses it as its default activity, so answeredChat must run
     * first.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() = Screens.startBackend()

    @After
    fun tearDown() {
        Backend.stop()
        // Cleared so that the question photo does not carry over into other tests.
        System.clearProperty("camera.stub.picture")
    }

    private fun waitFor(what: String, activity: Activity = main, cond: () -> Boolean) =
        Screens.waitFor(activity, what, 15_000, "share-timeout", cond)

    /** The app from its start on Wi-Fi, logged in: home → photo of [question] → send → the chat → show the answer. */
    private fun answeredChat(question: String): AiChatFragment {
        // The camera permission is granted up front, so the home screen's camera can start without
        // a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Screens.onWifi()
        System.setProperty("camera.stub.picture", Screens.questionPhoto(question).path)
        // Room refuses queries on the main thread, so tables are cleared on the IO dispatcher.
        // This removes chats that earlier runs stored.
        runBlocking(Dispatchers.IO) { MellavoDatabase.getInstance(app).clearAllTables() }
        runBlocking { AppDataManager(app).clearSavedUser() }
        Screens.logIn(account)
        main = Screens.startApp()
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment
        val camera = home.binding as CameraBinding
        // A non-null imageCapture is the sign that the camera is bound and a picture can be taken.
        waitFor("the camera") { home.imageCapture != null }
        assertTrue(camera.cropPanelImage.tap())
        waitFor("the crop view") { camera.resultLayout.visibility == View.VISIBLE && camera.cropImageView.getCroppedImage() != null }
        Screens.idle(1500)
        assertTrue(camera.networkActionImage.tap())
        waitFor("the AI chat") { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val chat = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment
        // Waits until the recognised question appears on screen and the answer option can be
        // tapped.
        waitFor("the recognised question") { Screens.texts(main).contains(question) && chat.binding.answerOptionText.isShown }
        Screens.idle(1500)
        assertTrue(chat.binding.answerOptionText.tap())
        // isBusy must be false as well, so the answer is complete rather than partly shown.
        waitFor("the answer") { !chat.isBusy && Screens.texts(main).any { it.contains("Answer: 42") } }
        // The chat again from the Me tab: the kept answer, with its share button.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the home tab") { home.isVisible }
        assertTrue(Screens.openMe(main).requireView().findViewById<View>(R.id.text_row1).tap())
        waitFor("the answer's share button") { chat.isVisible && shareButtons(chat).isNotEmpty() }
        return chat
    }

    /**
     * Depth first in child order, keeping only visible share buttons. last() in openShare
     * therefore picks the last one in view order.
     */
    private fun shareButtons(v: View): List<View> = when {
        v.id == R.id.ll_share && v.isShown -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shareButtons(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun shareButtons(chat: AiChatFragment) = shareButtons(chat.binding.messageList)

    /** Taps the answer's share button; the share screen that the chat starts, with its QR code loaded ([qr]). */
    private fun openShare(chat: AiChatFragment, qr: Boolean = true): ShareActivity {
        // The pause before tapping lets the message list finish laying out.
        Screens.idle(1100)
        assertTrue(shareButtons(chat).last().tap())
        // peek leaves the intent queued, and nextStartedActivity then takes it. Each later
        // openShare therefore sees only the intent its own tap started.
        waitFor("the share screen to start") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // Without qr the test only builds the screen, for the case where the QR code never loads.
        if (qr) waitFor("the QR code", share) { share.binding.previewImage.drawable is BitmapDrawable && share.binding.saveButton.isEnabled }
        return share
    }

    @Test
    fun sharedAnswerShowsItsCardWithTheQrCodeSavesItAndSharesIt() {
        val chat = answeredChat("What is 12 + 30?")
        var share = openShare(chat)
        assertEquals("What is 12 + 30?", share.intent.getStringExtra("question"))
        assertTrue(share.intent.getStringExtra("answer")!!.trim().endsWith("**Answer:** 42"))
        val texts = Screens.texts(share)
        assertTrue(texts.toString(), texts.contains("What is 12 + 30?") && texts.any { it.contains("Answer: 42") })
        // The QR code is the server's picture of the user's invite link.
        val code = Backend.user(account)!!.shareCode
        // The QR image is decoded, and its text must end with the invite link carrying this user's
        // share code.
        assertTrue(Screens.qrText((share.binding.previewImage.drawable as BitmapDrawable).bitmap).endsWith("invite.html?code=$code"))
        Screens.show(share, "share-card")
        // Close returns to the chat.
        assertTrue(share.binding.backButton.tap())
        assertTrue(share.isFinishing && chat.isVisible)

        // Save: the card as a PNG picture in MediaStore, under Pictures/Pai.
        val saved = Screens.firstSavedPicture()
        share = openShare(chat)
        assertTrue(share.binding.saveButton.tap())
        // Exactly one insert into external images is expected.
        val insert = shadowOf(share.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/Pai", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val card = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // The card bitmap keeps the full width of the share screen's scroll view.
        assertEquals(share.binding.scrollView.width, card.width)
        assertTrue(Screens.qrText(card).endsWith("invite.html?code=$code"))
        assertEquals(app.getString(R.string.saveSuccess), ShadowToast.getTextOfLatestToast())
        assertTrue(share.isFinishing)

        // Share: the picture through the chooser; when it returns the picture is taken out of MediaStore again.
        share = openShare(chat)
        assertTrue(share.binding.shareButton.tap())
        // The share button starts the chooser for a result, so that on return the screen can
        // delete the shared picture.
        val chooser = shadowOf(share).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared URI is an item directly under the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), shared.toString().substringBeforeLast('/'))
        // Returns RESULT_OK from the chooser. The screen must then delete exactly the shared URI
        // and finish.
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(shared), shadowOf(share.contentResolver).deletedUris)
        assertTrue(share.isFinishing && chat.isVisible)
    }

    @Test
    fun shareScreenShowsTheServersErrorWhenTheQrCodeIsRefused() {
        val chat = answeredChat("What is 12 + 30?")
        // The session ended on the server (logged out elsewhere): the QR code request is refused.
        synchronized(Backend.store) { Backend.user(account)!!.token = null }
        val share = openShare(chat, qr = false)
        waitFor("the error", share) { ShadowToast.getTextOfLatestToast() == "login expired" }
        // After the refusal, no QR bitmap is shown.
        assertFalse(share.binding.previewImage.drawable is BitmapDrawable)
    }
}
