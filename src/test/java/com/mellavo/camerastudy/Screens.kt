package com.mellavo.camerastudy

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import backend.Backend
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Taps this view as a user does: fails unless it is shown to the user (it and every parent visible, attached). */
fun View.tap(): Boolean {
    if (!isShown) throw AssertionError("tapped a view the user doesn't see: $this")
    return performClick()
}

/** What a screen shows: its visible texts top to bottom (views and Compose semantics), and a PNG of it. */
object Screens {
    @JvmStatic
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @JvmStatic
    fun texts(root: View): List<String> {
        val found = mutableListOf<Pair<Int, String>>()
        fun top(v: View): Int = IntArray(2).also { v.getLocationInWindow(it) }[1]
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is RootForTest) {
                val y = top(v)
                fun sem(n: SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += (y + n.boundsInRoot.top.toInt()) to it.text }
                    n.config.getOrNull(SemanticsProperties.EditableText)?.let { found += (y + n.boundsInRoot.top.toInt()) to it.text }
                    n.children.forEach(::sem)
                }
                sem(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is TextView && v.text.isNotBlank()) found += top(v) to v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found.sortedBy { it.first }.map { it.second }
    }

    @JvmStatic
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The fragments shown in an activity, by tag (or class name). */
    @JvmStatic
    fun fragments(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag ?: it.javaClass.simpleName }

    @JvmStatic
    fun png(activity: Activity, name: String): File {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(1, v.width), maxOf(1, v.height), Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply { drawColor(Color.WHITE); v.draw(this) }
        val f = File("target/screens/$name.png")
        f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    @JvmStatic
    fun show(activity: Activity, name: String) {
        println("== $name (${activity.javaClass.simpleName}${if (activity is FragmentActivity) " " + fragments(activity) else ""})")
        texts(activity).forEach { println("  $it") }
        println("  PNG: ${png(activity, name).path}")
    }

    /** Starts the backend stand-in; other test runs on this machine may hold the port for a while. */
    @JvmStatic
    fun startBackend() {
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                Backend.start(18080)
                return
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** Runs the main looper until [cond] holds; on timeout shows the screen (as [name], if given) and fails. */
    @JvmStatic
    fun waitFor(activity: Activity, what: String, millis: Long, name: String?, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!cond()) {
            if (System.currentTimeMillis() > end) {
                if (name != null) show(activity, name)
                val fragments = if (activity is FragmentActivity) fragments(activity) else listOf()
                throw AssertionError("timed out waiting for $what; screen: ${texts(activity)}; fragments: $fragments; toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Robolectric has no MediaStore provider: the bytes the app writes to the first picture it inserts there. */
    @JvmStatic
    fun firstSavedPicture(): ByteArrayOutputStream = ByteArrayOutputStream().also {
        val uri = android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver).registerOutputStream(uri, it)
    }

    /** A Wi-Fi connection, which the app's network checks ask for. */
    @JvmStatic
    fun onWifi() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** A JPEG photo: [question] as a QR code in the middle of a white page. */
    @JvmStatic
    fun questionPhoto(question: String): File {
        val size = 600
        val qr = QRCodeWriter().encode(question, BarcodeFormat.QR_CODE, 300, 300)
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.WHITE)
        val off = (size - qr.width) / 2
        for (y in 0 until qr.height) for (x in 0 until qr.width) if (qr.get(x, y)) bmp.setPixel(off + x, off + y, Color.BLACK)
        val f = File.createTempFile("question", ".jpg")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return f
    }

    /** The text of the QR code in [bitmap]. */
    @JvmStatic
    fun qrText(bitmap: Bitmap): String {
        val px = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, px)))).text
    }

    /** Saves [account] as the logged-in user, the way the app does after the server accepted a login. */
    @JvmStatic
    fun logIn(account: String) {
        val (id, token) = synchronized(Backend.store) {
            val user = Backend.store.account("email", account, "")
            user.token = Backend.store.newToken()
            user.id to user.token!!
        }
        runBlocking {
            AppDataManager(ApplicationProvider.getApplicationContext()).saveUser(UserBean(System.currentTimeMillis(), token, id, account, "email", false, false, ""))
        }
    }

    /** Home → the tab bar's Me entry → the Me tab (where it isn't shown already). */
    @JvmStatic
    fun openMe(main: MainActivity): app.chat2.LearnStatsFragment {
        if (main.personalFragment?.isVisible == true) return main.personalFragment as app.chat2.LearnStatsFragment
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as app.chat2.CameraCropFragment
        if (!(home.binding as app.databinding.CameraBinding).extraText.tap()) throw AssertionError("the Me entry takes no tap")
        waitFor(main, "the Me tab", 15_000, null) { main.personalFragment?.isVisible == true }
        idle(300)
        return main.personalFragment as app.chat2.LearnStatsFragment
    }

    /** The app from its launcher activity: the splash, then the main activity it starts. */
    @JvmStatic
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(200)
        val main = Robolectric.buildActivity(MainActivity::class.java, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity).setup().get()
        idle(500)
        return main
    }
}
