package app.chat2

import app.settings.LanguageResolver
import com.mellavo.camerastudy.R

suspend fun OnboardingFragment.refreshShareIconCoroutine() {
    // Nothing changes when no user info loads. There are four icon variants: with or without ads,
    // English or not.
    firstTabLazy.value.loadUserInfo()?.let { versionName ->
        if (versionName.showAds) {
            if (LanguageResolver.isEnglish(requireActivity())) {
                requireBinding().ivShare.setImageResource(R.drawable.share_app_en)
            } else {
                requireBinding().ivShare.setImageResource(R.drawable.share_app)
            }
        } else if (LanguageResolver.isEnglish(requireActivity())) {
            requireBinding().ivShare.setImageResource(R.drawable.share_app_en_noads)
        } else {
            requireBinding().ivShare.setImageResource(R.drawable.share_app_noads)
        }
    }
}
