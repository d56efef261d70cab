/*
 * Single-object helper that renders markdown text into a TextView with Markwon.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer
import io.noties.markwon.Markwon

/** Renders streamed answer text into the typewriter's flash text view. */
object AppContexts {
    fun renderFlashText(
        container: TypeWriteContainer,
        textView: TextView,
        text: String,
        context: Context,
        inflater: LayoutInflater,
        onImageClick: (String, TextView, View) -> Unit,
    ) {
        // A new Markwon is built on every call. setMarkdown parses the text and sets the rendered
        // result on the view, replacing its previous text.
        Markwon.create(context).setMarkdown(textView, text)
    }
}
