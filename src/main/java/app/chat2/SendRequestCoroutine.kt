/*
 * Checks a practice-error action's ids, then dispatches a points-practice request built from the
 * fragment's learnSuggestId, learnPointId and user token.
 */
package app.chat2

import app.request.ActionBase
import app.request.RequestForUserPointPracticeError
import app.request.RequestUserPointsPractice

private suspend fun AiChatFragment.sendRequest(action : ActionBase) {
    val request = action as RequestForUserPointPracticeError
    // A non-positive subjectId or zero pointId skips the request.
    if (request.subjectId <= 0 || request.pointId == 0) {
        //未传到题，无法请求推题！.
        return
    }
    val token = logonRepo.loadUserToken()
    val suggestId = learnSuggestId
    val pointId = learnPointId
    viewModel.dispatch(RequestUserPointsPractice(token, suggestId, pointId))
}
