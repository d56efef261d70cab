package com.mellavo.camerastudy

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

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
}
