/*
 * Fetches one page by calling chatHistoryDeleteOneCall with the page number and model. The request
 * runs on IO, StartSignal is emitted before it starts, and failures go to recoverFromError with
 * kind 1. The results are parsed by ResponseBeanParser using page and PAGE_SIZE.
 */
package app.request

import app.api.chatHistoryDeleteOneCall
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import app.api.ChatStreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class PagedFetchLambda(private val apiService: ChatStreamRepository, private val GENERATION_MODEL: String,
                       private val page:Int, private val mRequest: ApiRepository,
                       private val PAGE_SIZE:Int) {
    suspend operator fun invoke() {
        val requestRoomData: suspend FlowCollector<Any?>.() -> Unit = { chatHistoryDeleteOneCall(page,apiService,GENERATION_MODEL) }
        val responseFlow = StudyEventSource<ResponseBody>(requestRoomData)
            .flowOn(Dispatchers.IO)
        // IndexedFlow receives the already-guarded flow and the same number 1 that
        // recoverFromError gets. The outer flowOn moves IndexedFlow's own upstream work onto IO as
        // well.
        IndexedFlow(
            responseFlow
                .onStart { EmitStartLambda(mRequest)(this) }
                .catch { recoverFromError(1, mRequest, this, it) },
            mRequest, 1
        )
            .flowOn(Dispatchers.IO)
            .collect(

                ResponseBeanParser(mRequest,page,PAGE_SIZE),

            )
    }
}
