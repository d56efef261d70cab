package app.request

import app.api.ApiFactory
import app.api.ChatApiService
import app.api.ChatStreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class PagingLoader(
    private val queryKey: String,
    private val queryValue: String,
    private val source: ChatActionHandler,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: xh.u_2,
    private val filterConfig: xh.v_2,
) {
    /**
     * The second flowOn also moves onStart and catch onto IO, so only PagingCollector runs in the
     * caller's context.
     */
    suspend fun load() {
        // Each load builds a new Retrofit instance, passing the current time alongside the paging
        // interceptor.
        ChatStreamRepository(ApiFactory.createRetrofit(
            PagingInterceptor(
                source = source,
                page = page,
                pageSize = pageSize,
                sortOrder = sortOrder,
                filterConfig = filterConfig,
                queryKey = queryKey
            ), System.currentTimeMillis()
        ).create(ChatApiService::class.java)).streamAnswer(
            queryKey, queryValue
        ).flowOn(Dispatchers.IO)
            .onStart(StartScopeCollector(source))
            .catch(
                RetryingFlowCollector(
                    source,
                    page,
                    queryKey
                )
            )
            .flowOn(Dispatchers.IO)
            .collect(PagingCollector(source,)) // 收信息了
    }
}
