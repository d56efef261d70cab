package app.chat2

import com.mellavo.camerastudy.MainActivity

suspend fun LearnStatsFragment.confirmAndShowMainCoroutine() {
    // The AI chat opens only when this check returns true.
    if (showPhoneNumberInputIfNeeded(3)) {
        (requireActivity() as MainActivity).openAiChat(null)
    }
}
