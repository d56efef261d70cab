package app.chat2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Image tap handler of the chat: shows a detail fragment through [show]. The tree holds no image
 * detail fragment, so a tap opens nothing.
 */
class DetailImageLauncher(private val show: (Fragment) -> Unit) : FragmentResultHandler() {
    override fun invoke(url: String, textView: TextView, view: View) {
    }
}
