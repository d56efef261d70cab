package app.request

import app.api.ApiServiceHolder
import app.api.LogonRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

    /**
     * The logon request runs on IO. The start action runs before it, failures go to
     * ScreenErrorAction for screenId, and only successful results reach VerifyCodeCollector.
     */
    fun UploadWithVerifyCodeCoroutine(
    apiService: ApiServiceHolder,
    number: String,
    verifyCode: String,
    deviceId: String,
    repository: ApiService,
    screenId: Int
): suspend CoroutineScope.() -> Unit = {
        val request = LogonRequest(apiService, number, verifyCode, deviceId, null)
        flow(request)
            .flowOn(Dispatchers.IO)
            .onStart(VerifyCodeStartAction(repository, null))
            .catch(ScreenErrorAction(repository, screenId, null, 2))
            .collect(VerifyCodeCollector(repository, screenId))
    }
