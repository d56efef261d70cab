package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanOfHistory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted JSON string into one HistoriesResult carrying the requested subject and
 * page.
 */
class HistoryCollector(
    val repository: ApiRepository,
    val subjectId: Int,
    val pageNo: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fetchHistory(value)
    }

    suspend fun fetchHistory(json: String) {
        // Dispatched before parsing, so it also fires when the fallback is sent.
        repository.emitAction(VipHideEvent.INSTANCE)
        // A response that cannot be parsed or delivered is replaced by an empty history.
        try {
            val history = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBeanOfHistory::class.java).fromJson(json)
            repository.emitEvent(HistoriesResult(subjectId, pageNo, history))
        } catch (e: Exception) {
            repository.emitEvent(HistoriesResult(subjectId, pageNo, ResponseBeanOfHistory(0, emptyList(), "")))
        }
    }
}
