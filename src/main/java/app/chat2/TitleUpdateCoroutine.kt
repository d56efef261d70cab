package app.chat2

import app.request.ChatActionHandler
import app.request.SendTitleRequest

suspend fun updateTitle(owner: LearnSuggestFragment) {
    val value = owner.historyViewModel
    val s = owner.logonRepo.loadUserToken() as String
    value.dispatch(SendTitleRequest(s))
}
