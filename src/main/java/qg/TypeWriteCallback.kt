package qg

import android.view.View
import android.widget.TextView

/**
 * Image-click callback of the rich-text test screen: a click on an image does nothing.
 */
object TypeWriteCallback : (String, TextView, View) -> Unit {
    override fun invoke(url: String, textView: TextView, view: View) {
    }
}
