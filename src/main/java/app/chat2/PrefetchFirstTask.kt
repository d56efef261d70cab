package app.chat2

import app.lifecycle.launchWork

class PrefetchFirstTask(private val holder: app.chat2.HomeContentHolder) {

    suspend fun run() {
        // Runs HomeContentLoader for this holder inside the holder's launchWork.
        holder.launchWork {
            app.chat2.HomeContentLoader(holder)()
        }
    }
}
