package app.chat2

import app.util.common.runWorker

private suspend fun LearnSuggestFragment.LaunchWorkerCoroutine() { 
    // initTasks runs through runWorker rather than directly in this coroutine.
    this.runWorker {
        initTasks()
    }
}
