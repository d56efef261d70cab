package app.chat2

import android.view.View
import app.callback.DispatchLambda
import app.ui.listeners.ConfirmDialogKt
import com.mellavo.camerastudy.R

/**
 * Rows of the settings screen (LanguageSettingsFragment): 0 the account deletion notice
 * (AgreementFragment), 2 about (PaiInfoFragment), 3 the account button: a confirm dialog whose
 * confirm logs out (DispatchLambda case 8; the result reaches ResponseDispatcher tag 14), 4 the
 * header showing the language: the language picker. The tree gives no action for kind 1.
 */
class LanguageClickListener(private val fragment: LanguageSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.replaceFragment(AgreementFragment(), null, null)
            2 -> fragment.replaceFragment(PaiInfoFragment(), null, null)
            3 -> ConfirmDialogKt.showConfirmDialog(fragment.requireActivity(), R.string.btn_logout, R.string.logout_confirm_message, 0, 0, null, DispatchLambda(8, fragment), 262118)
            4 -> fragment.replaceFragment(LanguagePickerFragment(), "TAG_FRAGMENT_LANGUAGE", null)
        }
    }
}
