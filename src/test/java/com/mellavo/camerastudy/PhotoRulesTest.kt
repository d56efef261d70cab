package com.mellavo.camerastudy

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat2.AiChatFragment
import app.chat2.CameraCropFragment
import app.databinding.CameraBinding
import backend.Backend
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mellavo.camerastudy.database.MellavoDatabase
import com.mellavo.camerastudy.http.bean.AIMessage
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import android.content.pm.PackageManager
import app.settings.SettingsStore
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
import java.io.File

/**
 * The rules the photo question rests on: the upload result's error codes, the captured
 * picture's sampling to the screen and rotation, and the typewriter's segments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoRulesTest {
    /**
     * A getter, so each use asks ApplicationProvider for the application of the test that is
     * running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "pupil@example.com"
    /**
     * Set by `shoot` or `answerCameraRequest`; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    /**
     * Only `shoot` sets this; the permission tests use the binding that `answerCameraRequest`
     * returns instead.
     */
    private lateinit var camera: CameraBinding

    @Before
    fun setUp() {
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Backend.stop()
        // `uploadRefusedOtherwiseOffersARetry` sets this to 0, so it is put back to 5 for later
        // tests in the same JVM.
        Backend.freeQuestions = 5
        // A later test that never sets the property would otherwise be handed this test's picture.
        System.clearProperty("camera.stub.picture")
    }

    private fun waitFor(what: String, cond: () -> Boolean) =
        Screens.waitFor(main, what, 15_000, "photo-rules-timeout", cond)

    /** A JPEG of [w]x[h]: white, its top-left 40% red, [text] as a QR code in the middle; EXIF [orientation]. */
    private fun picture(w: Int, h: Int, orientation: Int = ExifInterface.ORIENTATION_NORMAL, text: String? = null): File {
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.WHITE)
        // For 200x120 the red block is x 0..79 and y 0..47.
        if (text == null) for (y in 0 until h * 2 / 5) for (x in 0 until w * 2 / 5) bmp.setPixel(x, y, Color.RED)
        else {
            // The QR matrix asks for half of each side and is drawn from (w/4, h/4), which centres
            // it; for 600x600 that is 300x300 from (150,150).
            val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w / 2, h / 2)
            for (y in 0 until qr.height) for (x in 0 until qr.width) if (qr.get(x, y)) bmp.setPixel(w / 4 + x, h / 4 + y, Color.BLACK)
        }
        val f = File.createTempFile("picture", ".jpg")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The orientation tag is written into the file after compressing, and `saveAttributes`
        // rewrites the JPEG with it.
        ExifInterface(f.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()); saveAttributes() }
        return f
    }

    /** From the app's start on the camera tab (Wi-Fi, camera allowed): the shutter takes [picture] into the crop view. */
    private fun shoot(picture: File) {
        // The permission, Wi-Fi and picture path are set before `startApp`, so the app finds them
        // as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Screens.onWifi()
        System.setProperty("camera.stub.picture", picture.path)
        main = Screens.startApp()
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment
        camera = home.binding as CameraBinding
        // The shutter is tapped only once `imageCapture` exists.
        waitFor("the camera") { home.imageCapture != null }
        assertTrue(camera.cropPanelImage.tap())
        // The crop view may become visible before it holds a picture, so both are checked.
        waitFor("the crop view") { camera.resultLayout.visibility == View.VISIBLE && camera.cropImageView.getCroppedImage() != null }
    }

    /** The size of the picture in the crop view, and its crop (the middle 80%). */
    private fun shown(): Pair<String, Bitmap> =
        camera.cropImageView.wholeImageRect!!.let { "${it.width()}x${it.height()}" } to camera.cropImageView.getCroppedImage()!!

    /**
     * The wide margins let JPEG noise pass: white fails on green and black fails on red, so only
     * the red block matches.
     */
    private fun red(b: Bitmap, x: Int, y: Int) = Color.red(b.getPixel(x, y)) > 200 && Color.green(b.getPixel(x, y)) < 60

    @Test
    fun pictureWithinTheScreenIsShownAsTaken() {
        shoot(picture(200, 120))
        val (size, crop) = shown()
        assertEquals("200x120", size)
        // The crop starts at 10% in, so crop (2,2) is about original (22,14), inside the red block
        // that ends at (80,48).
        assertTrue(red(crop, 2, 2))
        // Crop x of width minus 3 is about original x 177, well right of the red block.
        assertFalse(red(crop, crop.width - 3, 2))
    }

    @Test
    fun largePictureIsSampledToTheScreenAndTurnedByItsExif() {
        // Screen 320x470: at 90 degrees the limits are 470 wide and 320 high, so 2400x1600 halves twice, then turns upright.
        shoot(picture(2400, 1600, ExifInterface.ORIENTATION_ROTATE_90))
        val (size, crop) = shown()
        // A quarter of each side gives 600x400, and turning it 90 degrees makes it 400x600.
        assertEquals("400x600", size)
        // Turning 90 degrees clockwise moves the red top-left corner to the top-right.
        assertTrue(red(crop, crop.width - 3, 2))
        assertFalse(red(crop, 2, 2))
    }

    @Test
    fun upsideDownPictureIsSampledAgainstTheUnswappedScreenLimits() {
        // At 180 degrees the limits stay 320 wide and 470 high: 1600x2000 halves twice, then turns over.
        shoot(picture(1600, 2000, ExifInterface.ORIENTATION_ROTATE_180))
        val (size, crop) = shown()
        // A quarter of each side gives 400x500; turning it 180 degrees keeps those sides.
        assertEquals("400x500", size)
        // Turning it over moves the red corner to the bottom-right.
        assertTrue(red(crop, crop.width - 3, crop.height - 3))
        assertFalse(red(crop, 2, 2))
    }

    /**
     * Logs in as the app's login does, takes a photo of a question, sends it and waits for the chat's upload.
     */
    private fun sendPhoto(): AiChatFragment {
        // The app's database and user cache may outlive one test.
        runBlocking(Dispatchers.IO) { MellavoDatabase.getInstance(app).clearAllTables() }
        // `logIn` then saves the new account with no old user left over.
        runBlocking { AppDataManager(app).clearSavedUser() }
        Screens.logIn(account)
        shoot(picture(600, 600, text = "What is 12 + 30?"))
        // The send button drops clicks within its first second.
        Screens.idle(1500)
        // The send goes ahead only after the one-second click guard has passed.
        assertTrue(camera.networkActionImage.tap())
        waitFor("the AI chat") { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val chat = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment
        // It returns once recognising starts; each caller waits for its own outcome of the upload.
        waitFor("the recognising message") { Screens.texts(main).contains(app.getString(R.string.text_detect_qu)) }
        return chat
    }

    /**
     * Visibility of the answer, practice and finish options, in that order, so one list compares
     * all three.
     */
    private fun options(chat: AiChatFragment) = listOf(chat.binding.answerOptionText, chat.binding.practiceOptionText, chat.binding.finishOptionText).map { it.isShown }

    @Test
    fun uploadRefusedAsPracticeErrorSaysSoWithoutOptions() {
        // The backend refuses only the next upload, with 207; the app shows this as the practice
        // error.
        Backend.refuseNextUpload = 207
        val chat = sendPhoto()
        waitFor("the practice error") { Screens.texts(main).contains(app.getString(R.string.message_points_practive_error)) }
        assertEquals(listOf(false, false, false), options(chat))
        // A refused upload leaves no problem stored for the account.
        assertTrue(Backend.problems(account).isEmpty())
    }

    @Test
    fun uploadRefusedOtherwiseOffersARetry() {
        // The server refuses the upload: no free questions left (208).
        Backend.freeQuestions = 0
        val chat = sendPhoto()
        waitFor("the retry") { Screens.texts(main).contains(app.getString(R.string.message_thinking)) && chat.binding.finishOptionText.isShown }
        // Only the finish option shows, which is the retry.
        assertEquals(listOf(false, false, true), options(chat))
        // The chat is no longer busy after the refusal.
        assertFalse(chat.isBusy)
        assertTrue(Backend.problems(account).isEmpty())
    }

    @Test
    fun uploadWithAnExpiredLoginOpensTheMeTab() {
        // The server answers the upload that the login has run out (205).
        Backend.refuseNextUpload = 205
        sendPhoto()
        // The toast's exact text is how the app shows an expired login.
        waitFor("the expired login") { ShadowToast.getTextOfLatestToast() == "登录失效，请重新登录" }
        waitFor("the Me tab") { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_PERSONAL")?.isVisible == true }
        assertTrue(Backend.problems(account).isEmpty())
    }

    @Test
    fun sendingWhileLoggedOutAsksForLoginFirst() {
        // No user is saved, so the send button has no login to send with.
        runBlocking { AppDataManager(app).clearSavedUser() }
        shoot(picture(600, 600, text = "What is 12 + 30?"))
        Screens.idle(1500)
        assertTrue(camera.networkActionImage.tap())
        waitFor("the login chooser") { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT")?.isVisible == true }
        // No AI chat fragment was ever added, not just hidden.
        assertTrue(main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") == null)
        assertTrue(Backend.problems(account).isEmpty())
    }

    /** The app's start without the camera: its own dialog, whose right button makes the system request; the user answers [result]. */
    private fun answerCameraRequest(result: Int): CameraBinding {
        // Denied at start, the app shows its own dialog before any system request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // The app asks with its own dialog only once; earlier tests in this run may have shown it.
        runBlocking { SettingsStore.INSTANCE.putBoolean(app, "hasShowedPermissionDialog", false) }
        main = Screens.startApp()
        waitFor("the app's camera dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(dialog.window!!.decorView).contains(app.getString(R.string.camera_permission_title)))
        // The dialog's right button makes the app call for the system permission request, which
        // Robolectric records instead of showing.
        dialog.findViewById<View>(R.id.btn_right).tap()
        Screens.idle(200)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(0, request.requestCode)
        // A denial marks the rationale as showable, as Android does after a first denial.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        else shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // Robolectric delivers no result by itself, so every requested permission is answered with
        // `result` by hand.
        main.onRequestPermissionsResult(0, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment).binding as CameraBinding
    }

    @Test
    fun cameraDeniedAfterTheAppsDialogKeepsTheViewfinderAndIsRecorded() {
        val home = answerCameraRequest(PackageManager.PERMISSION_DENIED)
        // Waits until the app's stored camera state reads 0, which records the denial.
        waitFor("the failure recorded") { runBlocking { main.queryCameraPermission() } == 0 }
        assertTrue(home.controlLayout.isShown)
        assertFalse(home.cropPanelImage.isShown)
        assertEquals(View.GONE, home.resultLayout.visibility)
        assertFalse(main.cameraGranted)
    }

    @Test
    fun cameraAllowedInTheAppsDialogShowsTheShutter() {
        // Set before the app starts, so the shutter shown after allowing has a picture to take.
        System.setProperty("camera.stub.picture", picture(400, 300).path)
        val home = answerCameraRequest(PackageManager.PERMISSION_GRANTED)
        waitFor("the shutter") { home.cropPanelImage.isShown && !home.controlLayout.isShown }
        assertTrue(home.extraText.isShown)
        Screens.idle(500)
        assertTrue(home.cropPanelImage.tap())
        waitFor("the crop view") { home.cropImageView.getCroppedImage() != null && home.networkActionImage.isShown }
    }

    private fun segments(text: String): List<String> {
        // A bare container with no attributes from XML.
        val container = TypeWriteContainer(app, null)
        // The callback is ignored; only the views it adds are read.
        container.render(AIMessage(0L, 1L, text, "", 1, 0, "", 1L, false, 1000L), false) { _, _, _ -> }
        // A text view gives its trimmed text and any other child gives its class name in
        // parentheses, so a divider reads "(View)".
        return container.children.map { if (it is TextView) it.text.toString().trim() else "(${it.javaClass.simpleName})" }.toList()
    }

    @Test
    fun answerIsSplitIntoSegmentsInTheOrderTheyAppear() {
        assertEquals(
            listOf("Look:", "(View)", "then", "What is 2 + 3?", "and", "Try again"),
            segments("Look: [[divider]] then [question[What is 2 + 3?]question] and [e[Try again]e]")
        )
    }

    @Test
    fun twoLatexBlocksWithTextBetweenAreSeparateSegments() {
        val parts = segments("\$\$\\begin{matrix}1\\end{matrix}\$\$ then \$\$\\begin{matrix}2\\end{matrix}\$\$")
        // The text between two $$ blocks keeps them apart, so there are three children: formula,
        // "then", formula.
        assertEquals(3, parts.size)
        assertEquals("then", parts[1])
    }

    @Test
    fun answerWithoutTagsIsOneText() {
        // With no tags the markdown still renders, so the asterisks are gone from the single text.
        assertEquals(listOf("Answer: 42"), segments("**Answer:** 42"))
    }
}
