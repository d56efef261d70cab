/*
 * Sends a request holding only a timestamp and signature to getSubjectsAlt and emits the reply
 * once to the collector passed to invoke. Because the key choice's second comparison tests equal
 * literals, RequestSigner.signSecret() always supplies the key.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanSubjects
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class SubjectsFetchAlt(
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Left empty, so no request fields are signed besides the timestamp and key.
        val values = LinkedHashMap<String, Any>()
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanSubjects(
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.chatService
        val subjectsJson = service.getSubjectsAlt(path, body)
        // Not reached if getSubjectsAlt throws.
        collector.emit(subjectsJson)
    }
}
