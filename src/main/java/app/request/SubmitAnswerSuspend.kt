/*
 * Submits the content, with md5, file name and authorization, on the IO dispatcher and passes each
 * response body to ResponseCollector2. onSubmitStart runs first, and upstream failures go to
 * recoverFromRequestError with code 3.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import app.api.ApiServiceHolder
import app.api.feedbackSubmitCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 提交内容并收集响应
 */
suspend fun submitAnswer(
    apiServiceHolder: ApiServiceHolder,
    token:String,
    content: String,
    md5:String,
    fileName:String,
    authorization:String,chain: ActionDispatcher
) {
    val list: suspend FlowCollector<Any?>.() -> Unit = { feedbackSubmitCall(content, arrayOf(md5, fileName, authorization), apiServiceHolder, token) }
    // Only the submit call moves to IO, while start handling, catch and parsing stay in the
    // caller's context.
    val upstream = StudyEventSource<ResponseBody>(list).flowOn(Dispatchers.IO)
    upstream.onStart { onSubmitStart(chain, this) }
        .catch { recoverFromRequestError(3, chain, this, it) }
        .collect(
            ResponseCollector2(
                chain
            )
        )
}
