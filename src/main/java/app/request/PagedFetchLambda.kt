package app.request

import app.api.ChatHistoryDeleteOneCall
import app.api.ChatStreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class PagedFetchLambda(private val apiService: ChatStreamRepository, private val GENERATION_MODEL: String,
                       private val page:Int, private val mRequest: ApiRepository,
                       private val PAGE_SIZE:Int) {
    suspend operator fun invoke() {
        val requestRoomData = ChatHistoryDeleteOneCall(page,apiService,GENERATION_MODEL,null)
        val responseFlow = StudyEventSource<ResponseSource>(requestRoomData)
            .flowOn(Dispatchers.IO)
        // onStart and catch wrap only the request flow. flowOn shifts upstream work to IO, so
        // collect still runs in the caller's context.
        ApiRepositoryFlow(
            responseFlow
                .onStart(PagedFetchStart(mRequest, null))
                .catch(ApiRepositoryCatch(mRequest, null, 1)),
            mRequest, 1
        )
            .flowOn(Dispatchers.IO)
            .collect(

                ResponseBeanParser(mRequest,page,PAGE_SIZE),

            )
    }
}
