package app.chat2

import app.lifecycle.launchWork

class PrefetchSecondTask(private val holder: app.chat2.HomeSectionHolder) {

    suspend fun run() {
        // Same as PrefetchFirstTask, with HomeSectionLoader and HomeSectionHolder.
        holder.launchWork {
            app.chat2.HomeSectionLoader(holder)()
        }
    }
}
