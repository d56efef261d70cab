package app.chat2

import app.lifecycle.runOnLifecycle

suspend fun showDialogCoroutine(owner: QuestionHistoryFragment) {
    // statsLoadingCoroutine is started through runOnLifecycle with this same owner.
    runOnLifecycle(owner) { statsLoadingCoroutine(owner) }
}
