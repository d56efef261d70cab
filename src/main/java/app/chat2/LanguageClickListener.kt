package app.chat2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.request.ActionDispatcher
import app.request.RequestLogoutEvent
import kotlinx.coroutines.launch

/**
 * Rows of the settings screen. Kind 3 (confirm button) logs out; its result reaches
 * ResponseDispatcher tag 14. Kind 4 (the header showing the language) opens the language picker.
 * The tree gives no action for kinds 0 to 2.
 */
class LanguageClickListener(private val fragment: LanguageSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> fragment.lifecycleScope.launch {
                (fragment.viewModel.value as ActionDispatcher).dispatch(RequestLogoutEvent(fragment.logonRepo.loadUserInfo()))
            }
            4 -> fragment.replaceFragment(LanguagePickerFragment(), "TAG_FRAGMENT_LANGUAGE", null)
        }
    }
}
