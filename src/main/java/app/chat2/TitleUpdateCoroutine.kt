/*
 * Dispatches a title request with the user token to the fragment's history view model.
 */
package app.chat2

import app.request.ChatActionHandler
import app.request.SendTitleRequest

suspend fun updateTitle(owner: LearnSuggestFragment) {
    val value = owner.historyViewModel
    val token = owner.logonRepo.loadUserToken()
    value.dispatch(SendTitleRequest(token))
}
