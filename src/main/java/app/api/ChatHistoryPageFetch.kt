/*
 * Signs a paged query built from a subject id, page size and page number, then sends it through
 * getUserPoints and emits the reply once to the collector given to invoke. The same seconds
 * timestamp goes into the signature and the body. The key choice's second comparison tests two
 * identical literals, so RequestSigner.signSecret() supplies the key.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryQuery
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryPageFetch(
    private val subjectId: Int,
    private val pageSize: Int,
    private val pageNo: Int,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Insertion order is kept, so the signed map iterates subject_id, page_size, page_no.
        val values = LinkedHashMap<String, Any>()
        values["subject_id"] = subjectId
        values["page_size"] = pageSize
        values["page_no"] = pageNo
        // Whole seconds: 12999 ms divides down to 12.
        val timestamp = java.lang.System.currentTimeMillis() / 1000L
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanChatHistoryQuery(
            subject_id = subjectId,
            page_size = pageSize,
            page_no = pageNo,
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.chatService
        val subjectsJson = service.getUserPoints(path, body)
        // An exception from getUserPoints skips this emit and propagates to whoever collects.
        collector.emit(subjectsJson)
    }
}
