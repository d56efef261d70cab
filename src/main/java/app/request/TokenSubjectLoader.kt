/*
 * Acts as a suspend function taking a CoroutineScope; invoke ignores the scope and runs load. load
 * builds a Retrofit service whose listener shares requestState and requestResult with the caller.
 * It streams ChatRegenerate output on the IO dispatcher, with start and error hooks, into
 * ReadStreamCollector.
 */
package app.request

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.api.ApiFactory
import app.api.ChatApiService
import app.api.ChatRegenerate
import app.api.ChatStreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 使用token发起请求，在IO线程执行，并将状态与结果交给仓库处理
 *
 * @property token Token值
 * @property repository 接收请求状态与结果
 * @property requestState 与请求监听器共享的状态
 * @property requestResult 与请求监听器共享的结果
 */
internal class TokenSubjectLoader(
    private val token: String,
    private val repository: ApiRepository,
    private val requestState: Ref.LongRef,
    private val requestResult: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    /**
     * 创建接口服务，构建请求流并收集结果
     */
    suspend fun load() {
        // The Ref objects are handed over as is, so the listener's writes are visible to whoever
        // created this loader.
        val listener = UploadCallbacks(repository, requestState, requestResult)
        val apiService = ApiFactory.createRetrofitNoBody(listener, System.currentTimeMillis())
            .create(ChatApiService::class.java)
        // flowOn moves the ChatRegenerate flow body onto Dispatchers.IO.
        val source = flow(ChatRegenerate(ChatStreamRepository(apiService), token)).flowOn(Dispatchers.IO)
        val started = source.onStart { startUpload(repository, this) }
        // catch handles exceptions from the source and onStart only; exceptions thrown inside
        // ReadStreamCollector pass through it.
        started.catch { recoverFromError(8, repository, this, it) }
            .flowOn(Dispatchers.IO)
            .collect(ReadStreamCollector(repository, 1))
    }
}
