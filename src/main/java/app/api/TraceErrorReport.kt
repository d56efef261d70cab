/*
 * Reports an error description and its time to the server in a signed request and emits the status
 * reply once to the collector given to invoke. Unlike the chat requests, it goes through the
 * apiService of an ApiServiceHolder. The second test in the key choice compares equal literals, so
 * the key comes from RequestSigner.signSecret().
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanTraceError
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class TraceErrorReport(
    private val repository: ApiServiceHolder,
    private val info: String,
    private val errorTime: String,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val values = LinkedHashMap<String, Any>()
        // Both strings are signed in order, info and then error_time, and are sent unchanged in
        // the body.
        values["info"] = info
        values["error_time"] = errorTime
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanTraceError(
            info = info,
            error_time = errorTime,
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.apiService
        val statusJson = service.reportTraceError(path, body)
        // If reportTraceError throws, the error propagates and no status is emitted.
        collector.emit(statusJson)
    }
}
