package app.request

import app.api.ApiServiceHolder
import app.api.LogonRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

    /**
     * The logon request runs on IO. The start action runs before it, failures go to
     * LogonFailureHandler for screenId, and only successful results reach LogonHandler.
     */
    fun UploadWithVerifyCodeCoroutine(
    apiService: ApiServiceHolder,
    number: String,
    verifyCode: String,
    deviceId: String,
    repository: ActionDispatcher,
    screenId: Int
): suspend CoroutineScope.() -> Unit = {
        val request = LogonRequest(apiService, number, verifyCode, deviceId)
        request
            .flowOn(Dispatchers.IO)
            .onStart(ClearCacheCollector(repository))
            .catch { LogonFailureHandler(repository, screenId, 2).recover(it) }
            .collect(LogonHandler(repository, screenId))
    }
