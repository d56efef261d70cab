package app.request

import app.api.ApiServiceHolder
import app.api.VerifyCodeRequestCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class LogonFlowLambda(
    private val apiService: ApiServiceHolder,
    private val mPhoneNumber: String,
    private val countryCode: String,
    private val mShareCode: String,
    private val repository: StudyViewModel,
) {
    suspend operator fun invoke() {
        val requestRoomData = VerifyCodeRequestCall(apiService,mPhoneNumber,countryCode,mShareCode,null)
        // mPhoneNumber fills the token slot of ResponseBodyCollector, so the result event carries
        // it. Upstream errors go to ErrorFallbackFlow.
        StudyEventSource<ResponseSource>(requestRoomData).flowOn(Dispatchers.IO)
            .onStart(LogonStart(repository,null))
            .catch(ErrorFallbackFlow(repository,mPhoneNumber,null))
            .collect( ResponseBodyCollector(repository,mPhoneNumber))
    }
}
