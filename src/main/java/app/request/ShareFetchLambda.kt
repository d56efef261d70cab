/*
 * Runs AliPayRequest for the page index and token on Dispatchers.IO. SendTokenCoroutine runs with
 * the share code before it starts, and ErrorRetry with 1 handles failures. ResponseCheckCollector
 * turns the body into an event.
 */
package app.request

import okhttp3.ResponseBody
import app.api.AliPayRequest
import app.api.ApiServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class ShareFetchLambda(
    private val apiService: ApiServiceHolder,
    private val token: String,
    private val pageIndex: Int,
    private val viewModel: ActionDispatcher,
    private val shareCode: String,
) {
        suspend operator fun invoke() {
            val aliPayRequest = StudyEventSource<ResponseBody>(AliPayRequest(pageIndex, apiService, token)).flowOn(
                Dispatchers.IO)
            // Only the request is on IO; onStart, catch and collect stay in the caller's context.
            aliPayRequest.onStart(SendTokenCoroutine(viewModel,shareCode))
                .catch(ErrorRetry(viewModel,1))
                .collect ( ResponseCheckCollector(viewModel))
        }

}
