/*
 * Fetches the subject list through getSubjects with a request carrying only a timestamp and
 * signature, and emits the reply once to the collector given to invoke. The key choice compares
 * two equal literals in its second test, so the key comes from RequestSigner.signSecret().
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanSubjects
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class SubjectsFetch(
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The empty map means the signer receives no request fields beyond the timestamp and key.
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
        val subjectsJson = service.getSubjects(path, body)
        // Skipped if getSubjects throws.
        collector.emit(subjectsJson)
    }
}
