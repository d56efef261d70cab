package app.request

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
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
    private val source: ApiRepository,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: Ref.LongRef,
    private val filterConfig: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * The second flowOn also moves onStart and catch onto IO, so only ReadStreamCollector runs in the
     * caller's context.
     */
    suspend fun load() {
        // Each load builds a new Retrofit instance, passing the current time alongside the stream
        // callback.
        ChatStreamRepository(ApiFactory.createRetrofit(
            ChunkEventForwarder(
                source,
                sortOrder,
                filterConfig,
                queryKey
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
            .collect(ReadStreamCollector(source, 0)) // 收信息了
    }
}
