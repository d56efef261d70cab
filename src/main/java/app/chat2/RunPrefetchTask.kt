package app.chat2

import app.lifecycle.launchWork

class RunPrefetchTask(private val store: HomeViewModel) {

    suspend fun run() {
        // Wraps the inner store's prefetch in the view model's launchWork.
        store.launchWork { store.store.prefetch() }
    }
}
