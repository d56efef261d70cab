package app.chat2

import android.view.View

class ButtonVisibilityUpdater(private val fragment: LanguageSettingsFragment) {
    suspend fun update() {
        val isLogon = fragment.logonRepo.syncData()
        // Both views follow one login check. INVISIBLE keeps their layout space.
        fragment.binding.accountButton.visibility = if (isLogon) View.VISIBLE else View.INVISIBLE
        fragment.binding.accountLabel.visibility = if (isLogon) View.VISIBLE else View.INVISIBLE
    }
}
