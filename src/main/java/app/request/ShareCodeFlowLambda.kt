package app.request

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
    private val repository: StudyViewModel,
    private val maxShareCount: Int,
) {
    suspend operator fun invoke() {
        val requestRoomData = GoogleLogonRequest(apiService,token,countryCode,code,null)
        // There is no ApiRepositoryFlow wrapper here. Request errors go to ClearLocal with
        // maxShareCount, and the collector runs in the caller's context.
        StudyEventSource<ResponseSource>(requestRoomData).flowOn(Dispatchers.IO)
            .onStart(ShareCodeStart(repository,null))
            .catch(ClearLocal(repository,maxShareCount,null,0))
            .collect( ShareCodeResponseCollector(repository,maxShareCount))
    }
}
