package app.request

import app.api.ApiServiceHolder
import app.api.GooglePayRequest
import app.api.LearnInfoRequest
import app.api.learnInformationCall
import app.api.userVipInfoFetchCall
import com.mellavo.camerastudy.http.bean.ResponseBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody

/*
 * Jobs of ActionDispatcher that had no body of their own in the tree; each follows the shape of
 * its siblings (request on IO, onStart, catch, collector).
 */

/** RequestLearnTimeInformation: learning statistics → ResultRequestLearnInformation. */
class ClearItem(
    private val apiService: ApiServiceHolder,
    private val token: String,
    private val repository: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LearnInfoRequest(apiService, token)
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .collect(ResponseDecoder(repository, 0))
    }
}

/** RequestPackageInformationEvent: package list → ResultRequestPackageList. */
class PackageInformationCoroutine(
    private val apiService: ApiServiceHolder,
    private val token: String,
    private val repository: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StudyEventSource<ResponseBody> { learnInformationCall(apiService) }
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .collect(ResponseDecoder(repository, 2))
    }
}

/** RequestUserVipInfo: VIP info → ResultRequestUserVipInfo. */
class DeleteRecord(
    private val apiService: ApiServiceHolder,
    private val token: String,
    private val repository: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StudyEventSource<ResponseBody> { userVipInfoFetchCall(apiService, token) }
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .collect(ResponseDecoder(repository, 3))
    }
}

/**
 * BuyWithGoogle: the purchase token (offerToken) and basePlanId go to the server check; the
 * result is ResultRequestBuyWithGoogle, a failed request ResultEmpty.
 */
class OfferUpdate(
    private val apiService: ApiServiceHolder,
    private val repository: ActionDispatcher,
    private val token: String,
    private val offerToken: String,
    private val basePlanId: String?,
    private val loadingText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no plan selected basePlanId is null, and the check is sent with an empty one.
        GooglePayRequest(apiService, offerToken, basePlanId.orEmpty(), token)
            .flowOn(Dispatchers.IO)
            .onStart(SendTokenCoroutine(repository, loadingText))
            .catch(ErrorRetry(repository, 1))
            .collect(ResponseParser3(repository))
    }
}

/** Collector of the delete-user response: ends the loading state, then ResultRequestDeleteUser. */
class ChatStoreRemover(private val repository: ActionDispatcher) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        repository.emitAction(ToggleState.DISABLED)
        val result = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBean::class.java).fromJson(value.string())
        // Like the other ResponseBean results, a missing body or error message becomes code 201.
        if (result == null || result.errorMsg == null) {
            repository.emitEvent(ResultRequestDeleteUser(ResponseBean(201, "", "")))
        } else {
            repository.emitEvent(ResultRequestDeleteUser(result))
        }
    }
}

/** onStart of the logout request: shows the loading dialog. */
suspend fun onTokenRequestStart(chain: ActionDispatcher, collector: FlowCollector<*>) = ClearCacheCollector(chain)(collector)

/** onStart of the feedback request: shows the loading dialog. */
suspend fun onSubmitStart(chain: ActionDispatcher, collector: FlowCollector<*>) = ClearCacheCollector(chain)(collector)

/**
 * catch of ActionDispatcher's requests: ends the loading state and reports the error; the id
 * picks the failure result the screen waits for (2 delete user, 3 feedback, 6 logout; others
 * none).
 */
suspend fun recoverFromRequestError(id: Int, chain: ActionDispatcher, collector: FlowCollector<*>, e: Throwable) {
    chain.emitAction(ToggleState.DISABLED)
    chain.emitAction(ErrorAction(e.toString()))
    when (id) {
        2 -> chain.emitEvent(ResultRequestDeleteUser(ResponseBean(201, "", "")))
        3 -> chain.emitEvent(ResultRequestFeeBack(null))
        6 -> chain.emitEvent(ResultRequestLogout(ResponseBean(201, "", "")))
    }
}
