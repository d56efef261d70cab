/*
 * Sends an analytics event carrying the last problem ID from chatRepository as a string.
 */
package app.chat2

import analytics.AnalyticsTracker

private suspend inline fun AiChatFragment.ViewAnswersEventCoroutine() {
    val context = requireContext()
    val problemId = chatRepository.loadLastProblemId()
    AnalyticsTracker.trackEvent(context, "Um_Event_ViewAnswers", "Um_Key_ProblemID", problemId.toString())
}
