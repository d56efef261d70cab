package app.chat2

import app.common.CoroutineTasks

suspend fun ChatViewModel.collectFlow() {
    CoroutineTasks.runIn(this) {
    }
}
