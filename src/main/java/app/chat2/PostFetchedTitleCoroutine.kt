/*
 * Dispatches a title request with the stored user token through historyViewModel.
 */
package app.chat2

import app.request.SendTitleRequest

private suspend inline fun LearnSuggestFragment.PostFetchedTitleCoroutine() { 
    historyViewModel.dispatch(SendTitleRequest(logonRepo.loadUserToken()))
}
