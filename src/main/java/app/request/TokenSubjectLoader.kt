package app.request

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
    private val requestState: xh.u_2,
    private val requestResult: xh.v_2
) {

    /**
     * 创建接口服务，构建请求流并收集结果
     */
    suspend fun load() {
        val listener = RequestListener(repository, requestState, requestResult)
        // Every load() call builds a new service and passes the current time at creation.
        val apiService = ApiFactory.createRetrofitNoBody(listener, System.currentTimeMillis())
            .create(ChatApiService::class.java)
        // flowOn here keeps the chat source on IO.
        val source = flow(ChatRegenerate(ChatStreamRepository(apiService), token)).flowOn(Dispatchers.IO)
        val started = ki.p_2(SubjectLoadStart(repository), source)
        // This second flowOn moves the start and error stages to IO. Collection runs in the
        // caller's context.
        ki.r_2(started, RequestErrorHandler(repository, 8))
            .flowOn(Dispatchers.IO)
            .collect(ResultCollector(repository, 1))
    }
}
