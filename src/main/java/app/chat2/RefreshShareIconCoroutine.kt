/*
 * Picks the share icon on the onboarding left button from two conditions: whether the saved user
 * has showAds set, and whether the activity language is English. That gives four possible
 * drawables. When loadSavedUser returns null, the icon is left unchanged. OnboardingEventCollector
 * is the suspend lambda form that a launch runs.
 */
package app.chat2

import app.chat.AppDataManager
import app.databinding.OnboardingBinding
import app.settings.LanguageResolver
import com.mellavo.camerastudy.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun OnboardingFragment.refreshShareIconCoroutine() {
    (pageAdapter.value as AppDataManager).loadSavedUser()?.let { versionName ->
        if (versionName.showAds) {
            // Users with ads get the plain share icons, and the others get the noads variants.
            if (LanguageResolver.isEnglish(requireActivity())) {
                (getBinding() as OnboardingBinding).leftButton.setImageResource(R.drawable.share_app_en)
            } else {
                (getBinding() as OnboardingBinding).leftButton.setImageResource(R.drawable.share_app)
            }
        } else if (LanguageResolver.isEnglish(requireActivity())) {
            (getBinding() as OnboardingBinding).leftButton.setImageResource(R.drawable.share_app_en_noads)
        } else {
            (getBinding() as OnboardingBinding).leftButton.setImageResource(R.drawable.share_app_noads)
        }
    }
}

class OnboardingEventCollector(private val owner: OnboardingFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshShareIconCoroutine()
    }
}
