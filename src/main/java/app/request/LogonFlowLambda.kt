/*
 * Runs verifyCodeRequestCall as a flow and suspends until it completes. ClearCacheCollector runs
 * before the first value, failures go to ErrorFallbackFlow with the phone number, and each
 * response body goes to ResponseBodyCollector.
 */
package app.request

import app.api.ApiServiceHolder
import app.api.verifyCodeRequestCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody

class LogonFlowLambda(
    private val apiService: ApiServiceHolder,
    private val mPhoneNumber: String,
    private val countryCode: String,
    private val mShareCode: String,
    private val repository: ActionDispatcher,
) {
    suspend operator fun invoke() {
        val requestRoomData: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit = { verifyCodeRequestCall(apiService,mPhoneNumber,countryCode,mShareCode) }
        // flowOn moves only the request block upstream onto IO, while onStart, catch and the
        // collector stay in the caller's context.
        StudyEventSource<ResponseBody>(requestRoomData).flowOn(Dispatchers.IO)
            .onStart(ClearCacheCollector(repository))
            .catch { ErrorFallbackFlow(repository,mPhoneNumber).handleError(it) }
            .collect( ResponseBodyCollector(repository,mPhoneNumber))
    }
}
