/*
 * Calls SubjectsFetch with the model name on IO and emits StartSignal before the request starts.
 * Failures go to recoverFromError with kind 5, and the responses pass through IndexedFlow to
 * SubjectResponseParser.
 */
package app.request

import okhttp3.ResponseBody
import app.api.ChatStreamRepository
import app.api.SubjectsFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class TokenFetchLambda(private val apiService: ChatStreamRepository, private val GENERATION_MODEL: String,
                       private val request: ApiRepository) {
    suspend operator fun invoke() {
        val requestRoomData = SubjectsFetch(apiService,GENERATION_MODEL)

        // Here the recovery kind (5) and the IndexedFlow number (6) differ, unlike in
        // PagedFetchLambda.
        IndexedFlow(
            StudyEventSource<ResponseBody>(requestRoomData).flowOn(Dispatchers.IO)
                .onStart { EmitStartLambda(request)(this) }
                .catch { recoverFromError(5, request, this, it) },
            request, 6
        )
            .flowOn(Dispatchers.IO)
            .collect(SubjectResponseParser(request))
    }
}
