package app.request

import okhttp3.ResponseBody
import app.api.GoogleLogonRequest
import app.api.ApiServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class ShareCodeFlowLambda(
    private val apiService: ApiServiceHolder,
    private val token: String,
    private val countryCode: String,
    private val code: String,
    private val repository: ActionDispatcher,
    private val maxShareCount: Int,
) {
    suspend operator fun invoke() {
        val requestRoomData = GoogleLogonRequest(apiService,token,countryCode,code)
        // There is no ApiRepositoryFlow wrapper here. Request errors go to LogonFailureHandler kind 0 with
        // maxShareCount, and the collector runs in the caller's context.
        StudyEventSource<ResponseBody>(requestRoomData).flowOn(Dispatchers.IO)
            .onStart(ClearCacheCollector(repository))
            .catch { LogonFailureHandler(repository,maxShareCount,0).recover(it) }
            .collect( LogonResponseParser(repository,maxShareCount))
    }
}
