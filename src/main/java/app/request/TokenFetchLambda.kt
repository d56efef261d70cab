package app.request

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import app.api.ChatStreamRepository
import app.api.SubjectsFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class TokenFetchLambda(private val apiService: ChatStreamRepository, private val GENERATION_MODEL: String,
                       private val request: ApiRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val requestRoomData = SubjectsFetch(apiService,GENERATION_MODEL)

        // The catch gets 5 but IndexedFlow gets 6, where the paged fetch gives both 1. The parser
        // runs in the caller's context.
        IndexedFlow(
            StudyEventSource<ResponseBody>(requestRoomData).flowOn(Dispatchers.IO)
                .onStart(EmitStartLambda(request))
                .catch { recoverFromError(5, request, this, it) },
            request, 6
        )
            .flowOn(Dispatchers.IO)
            .collect(SubjectResponseParser(request))
    }
}
