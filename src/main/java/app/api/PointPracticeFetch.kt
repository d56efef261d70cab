/*
 * Fetches practice problems for one point of a subject with a signed request and emits the
 * service's reply once to the collector passed to invoke. The subject id and point id are signed
 * and sent in the body with the same seconds timestamp. The second literal comparison in the key
 * choice is between equal strings, so RequestSigner.signSecret() provides the key.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanPointPractice
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class PointPracticeFetch(
    private val subjectId: Int,
    private val pointId: Int,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val values = LinkedHashMap<String, Any>()
        // In insertion order, the signer sees subject_id first and then point_id.
        values["subject_id"] = subjectId
        values["point_id"] = pointId
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanPointPractice(
            subject_id = subjectId,
            point_id = pointId,
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.chatService
        val resultJson = service.getProblemPractice(path, body)
        // A failure in getProblemPractice propagates and skips this emit.
        collector.emit(resultJson)
    }
}
