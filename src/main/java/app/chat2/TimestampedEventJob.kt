/*
 * Dispatches a TraceError carrying the user token, the given event name and the current epoch
 * milliseconds as a decimal string; invoke lets callers run the job as a function.
 */
package app.chat2

import app.request.TraceError

class TimestampedEventJob(
    private val owner: ProductController,
    private val eventName: String,
) {
    suspend operator fun invoke() = run()

    suspend fun run() {
        val dispatcher = owner.getViewModel()
        val logonRepository = owner.logonRepo
        val token = logonRepository.loadUserToken()
        val timestamp = System.currentTimeMillis().toString()
        dispatcher.dispatch(TraceError(token, eventName, timestamp))
    }
}
