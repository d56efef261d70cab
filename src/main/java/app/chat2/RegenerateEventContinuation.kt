/*
 * Sends a regenerate analytics event that carries the last problem id, which is read from the chat
 * repository while suspended.
 */
package app.chat2

import analytics.AnalyticsTracker

private suspend fun AiChatFragment.regenerateEvent() {
    val context = requireContext()
    val problemId = chatRepository.loadLastProblemId() // suspend: fetch problemId
    AnalyticsTracker.trackEvent(
        context,
        "Um_Event_Regenerate",
        "Um_Key_ProblemID",
        problemId.toString()
    )
}
