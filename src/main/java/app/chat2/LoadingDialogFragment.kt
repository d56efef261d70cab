package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.ui.widget.LoadingWithText

/**
 * Loading dialog shown by app.share.LoadStateHandler: a progress indicator with the text given
 * under KEY_LOADING_DIALOG_TEXT, or the layout's own text when none is given.
 */
class LoadingDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LoadingWithText(requireContext(), null)
        val text = arguments?.getString("KEY_LOADING_DIALOG_TEXT")
        if (!text.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.loading_text).text = text
        }
        return view
    }
}
