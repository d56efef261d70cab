package com.mellavo.camerastudy

import android.widget.TextView
import com.mellavo.camerastudy.ui.test.RichTextTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rich-text screen renders its sample (asset "test") through the typewriter container. Nothing in the app starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RichTextTest {
    @Test
    fun sampleRendersAsQuestionDividerAndTextAndTheButtonClicks() {
        val screen = Robolectric.buildActivity(RichTextTestActivity::class.java).setup().get()
        Screens.idle(1000)
        val container = screen.binding.llContainer
        val parts = (0 until container.childCount).map { container.getChildAt(it) }
        // The question line, the divider (a plain view) and the steps, with the $$ formulas set in the text.
        assertEquals(3, parts.size)
        assertEquals("Solve 2x + 3 = 7", (parts[0] as TextView).text.toString())
        assertFalse(parts[1] is TextView)
        assertEquals("Step 1. Subtract 3 from both sides: 2x = 4\nStep 2. Divide both sides by 2: x = 2\nSo the answer is x = 2.", (parts[2] as TextView).text.toString())
        assertTrue(screen.binding.tvScreenInfo.text.contains(screen.getString(R.string.test_string)))
        val before = Screens.texts(screen)
        assertTrue(screen.binding.clickOrSlideTouch.tap())
        Screens.idle(100)
        assertEquals(before, Screens.texts(screen))
        Screens.show(screen, "rich-text")
    }
}
