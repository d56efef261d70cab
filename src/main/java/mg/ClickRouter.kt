/*
 * Single click listener that routes by type to one of six behaviours, casting target and argument
 * to the kinds each branch expects. Type 0 passes a subject item to a callback, 1 removes an image
 * view from an ImageInputFragment and may add a fresh slot, 2 handles a multi-choice option, 3
 * dismisses a dialog and then runs a callback, 4 hands a dialog to a callback, and any other value
 * handles a single-choice option. The creator must pair each type with matching target and
 * argument objects, because a mismatch fails in a cast at click time.
 */
package mg

import android.view.View
import android.widget.CheckedTextView
import androidx.core.view.children
import app.chat2.ImageInputFragment
import app.ui.listeners.AnswerOptionsLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.mellavo.camerastudy.http.bean.LearnSubjectItem
import com.mellavo.camerastudy.ui.widget.CheckBoxGroupArea
import com.mellavo.camerastudy.ui.widget.RadioButtonGroupArea
import com.mellavo.camerastudy.ui.widget.SpecialTextView

class ClickRouter(
    val target: Any?,
    val type: Int,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(originalView: View) {
        val capturedValue = this.target
        val view = this.argument
        when (type) {
            0 -> {
                val callback = capturedValue as (LearnSubjectItem) -> Unit
                val subject = view as LearnSubjectItem
                callback(subject)
            }

            1 -> {
                // The argument is the image view to remove from the fragment's image layout.
                val fragment = capturedValue as ImageInputFragment
                val imageView = view as View
                val selector = fragment.binding.imageLayout
                selector.removeView(imageView)

                // Only add a new image slot when every remaining child already holds an image
                if (fragment.binding.imageLayout.childCount != 0 && fragment.binding.imageLayout.children.any { it.tag == null }) {
                    return
                }

                // Reached when the layout is empty after the removal or when every child has a
                // non-null tag.
                fragment.addImageView()
            }

            2 -> {
                // Multi-choice: the clicked view is toggled first, then the target's new state
                // decides the confirm button.
                val checkedTextView: CheckedTextView = capturedValue as SpecialTextView
                val layout: AnswerOptionsLayout = view as CheckBoxGroupArea
                (originalView as CheckedTextView).toggle()
                if (checkedTextView.isChecked) {
                    val confirmButton = layout.confirmButton
                    if (confirmButton != null) {
                        confirmButton.isEnabled = true
                    }
                } else {
                    val checkboxes = layout.checkboxes
                    // The button is disabled only when no checkbox is checked, e.g. two unchecked
                    // boxes; one checked box keeps it enabled.
                    if (checkboxes.isEmpty() || checkboxes.none { it.isChecked }) {
                        val button = layout.confirmButton
                        if (button != null) {
                            button.isEnabled = false
                        }
                    } else {
                        val button = layout.confirmButton
                        if (button != null) {
                            button.isEnabled = true
                        }
                    }
                }
            }

            3 -> {
                // The dialog is dismissed before the callback runs.
                val dialog: AppCompatDialog = capturedValue as AlertDialog
                val leftCallback = view as () -> Unit
                dialog.dismiss()
                leftCallback.invoke()
            }

            4 -> {
                // The dialog is handed over without being dismissed, so the callback decides
                // whether to close it.
                val callbackContent = capturedValue as (AlertDialog) -> Unit
                val dialog2 = view as AlertDialog
                callbackContent(dialog2)
            }

            else -> {
                val checkedTextView: CheckedTextView = capturedValue as SpecialTextView
                val layout: AnswerOptionsLayout = view as RadioButtonGroupArea
                // Single choice: clicking an option that is already checked does nothing, so a
                // selection cannot be cleared this way; otherwise every option is unchecked before
                // the clicked one is toggled on.
                if (!checkedTextView.isChecked) {
                    val checkboxList = layout.checkboxList
                    if (checkboxList != null) {
                        for (checkbox in checkboxList) {
                            checkbox.isChecked = false
                        }
                    }
                    (originalView as CheckedTextView).toggle()
                    val confirmButton = layout.confirmButton
                    if (confirmButton != null) {
                        confirmButton.isEnabled = true
                    }
                }
            }
        }
    }

}
