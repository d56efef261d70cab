package share

import android.view.View
import android.widget.TextView

/**
 * Image-click callbacks handed to TypeWriteContainer.render (image url, text view, clicked view).
 * SECOND is the share screen's: a click on an image there does nothing.
 */
class ShareType private constructor() : (String, TextView, View) -> Unit {
    override fun invoke(url: String, textView: TextView, view: View) {
    }

    companion object {
        @JvmField
        val SECOND = ShareType()
    }
}
