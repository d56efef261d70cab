/*
 * Requests one page of a subject's chat history and emits the chat service's reply as the only
 * value sent to the collector passed to invoke. Subject id, page size and page number go into both
 * the signed map and the request body, and both use one timestamp in seconds. The second test in
 * the key choice compares two equal literals, so the key comes from RequestSigner.signSecret().
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryQuery
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryFetch(
    private val subjectId: Int,
    private val pageSize: Int,
    private val pageNo: Int,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A LinkedHashMap keeps insertion order, so the signer walks subject_id, page_size,
        // page_no in that order.
        val values = LinkedHashMap<String, Any>()
        values["subject_id"] = subjectId
        values["page_size"] = pageSize
        values["page_no"] = pageNo
        // Integer division drops the milliseconds, so 12999 ms becomes 12.
        val timestamp = System.currentTimeMillis() / 1000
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
        val subjectsJson = service.getProblemList(path, body)
        // This runs only if getProblemList returns; if it throws, the error leaves invoke and
        // nothing is emitted.
        collector.emit(subjectsJson)
    }
}
