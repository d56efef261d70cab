package app.chat2

import app.request.ChatActionHandler
import app.request.SetTitleAction

suspend fun updateTitle(owner: LearnSuggestFragment) {
    // The cast throws unless the value is a ChatActionHandler.
    val value = owner.historyViewModel.value as ChatActionHandler
    val s = owner.logonRepo.loadUserInfo() as String
    value.dispatch(SetTitleAction(s))
}
