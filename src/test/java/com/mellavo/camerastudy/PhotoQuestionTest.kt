package com.mellavo.camerastudy

import android.Manifest
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.noties.markwon.image.AsyncDrawableSpan
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat2.AiChatFragment
import app.chat2.CameraCropFragment
import app.databinding.CameraBinding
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** From the camera home tab, take a photo of a question, send it; the AI chat shows the photo, the question and the answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoQuestionTest {
    private val question = "What is 12 + 30?"

    @Before
    fun setUp() {
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Backend.stop()
        System.clearProperty("camera.stub.picture")
    }

    private fun waitFor(what: String, activity: MainActivity, cond: () -> Boolean) =
        Screens.waitFor(activity, what, 15_000, "photo-question-timeout", cond)

    private fun photoSpans(v: View): List<AsyncDrawableSpan> = when {
        v is TextView && v.text is Spanned -> (v.text as Spanned).let { it.getSpans(0, it.length, AsyncDrawableSpan::class.java).toList() }
        v is ViewGroup -> (0 until v.childCount).flatMap { photoSpans(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun photoOfAQuestionIsTakenCroppedSentAndUploaded() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A Wi-Fi connection, which the send button's network check asks for.
        Screens.onWifi()
        System.setProperty("camera.stub.picture", Screens.questionPhoto(question).path)

        val main = Screens.startApp()
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment
        assertTrue(home.isVisible)
        val camera = home.binding as CameraBinding

        // Take the photo: the shutter hands the stand-in's picture to the crop view.
        waitFor("the camera", main) { home.imageCapture != null }
        assertTrue(camera.cropPanelImage.tap())
        waitFor("the crop view", main) { camera.resultLayout.visibility == View.VISIBLE && camera.cropImageView.getCroppedImage() != null }
        val shown = camera.cropImageView.getCroppedImage()!!
        assertTrue(shown.width > 0 && shown.height > 0)

        // Log in the way the app's login does after the server accepted a login.
        val token = synchronized(Backend.store) {
            val user = Backend.store.account("email", "pupil@example.com", "")
            user.token = Backend.store.newToken()
            user.id to user.token!!
        }
        runBlocking {
            val repo = AppDataManager(app)
            repo.clearSavedUser()
            repo.saveUser(UserBean(System.currentTimeMillis(), token.second, token.first, "pupil@example.com", "email", false, false, ""))
        }

        // Send: the crop goes to the AI chat, which shows the photo and uploads it.
        // The send button drops clicks within its first second (debounce against SystemClock.elapsedRealtime).
        Screens.idle(1500)
        assertEquals(app.getString(R.string.btn_send), camera.networkActionImage.contentDescription)
        assertTrue(camera.networkActionImage.tap())
        waitFor("the AI chat", main) { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val chat = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment
        waitFor("the photo bubble", main) { chat.messages.any { it.message_content.startsWith("![round_corner_tag](file:") } }
        // The photo bubble shows the picture (an image span with the file loaded), not its markdown.
        waitFor("the photo", main) { photoSpans(chat.binding.messageList).any { it.drawable.destination.startsWith("file:") && it.drawable.hasResult() } }
        waitFor("the recognising message", main) { Screens.texts(main).any { it == app.getString(R.string.text_detect_qu) } }
        waitFor("the upload", main) { Backend.problems("pupil@example.com").isNotEmpty() }
        assertEquals(question, Backend.problems("pupil@example.com").first().text)
        // The recognised question shows, with the answer option; the answer option streams the answer in.
        waitFor("the recognised question", main) { Screens.texts(main).contains(question) }
        waitFor("the answer option", main) { chat.binding.answerOptionText.isShown }
        Screens.idle(1500)
        assertTrue(chat.binding.answerOptionText.tap())
        waitFor("the answer", main) { Screens.texts(main).any { it.contains("Answer: 42") } }
        Screens.show(main, "photo-question-answered")
        // Both are kept in the Room database.
        val stored = runBlocking { chat.chatRepository.getDao().getRecentMessages(chat.appDataManager.loadUserId()) }.map { it.message_content }
        assertTrue(stored.toString(), stored.contains(question))
        assertTrue(stored.toString(), stored.any { it.contains("**Answer:** 42") })
    }
}
