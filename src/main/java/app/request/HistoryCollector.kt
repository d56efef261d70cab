package app.request

import com.mellavo.camerastudy.http.bean.ResponseBeanOfHistory
import http.HttpConfig
import json.GsonConverter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted JSON string into one HistoriesResult carrying the requested page and
 * pageSize.
 */
class HistoryCollector(
    val repository: ApiRepository,
    val page: Int,
    val pageSize: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fetchHistory(value)
    }

    suspend fun fetchHistory(json: String) {
        // Dispatched before parsing, so it also fires when the fallback is sent.
        repository.dispatch(ResponseReceived)
        // A response that cannot be parsed or delivered is replaced by an empty history.
        try {
            val history = GsonConverter(HttpConfig(5)).adapter(ResponseBeanOfHistory::class.java).fromJson(json)
            repository.send(HistoriesResult(page, pageSize, history))
        } catch (e: Exception) {
            repository.send(HistoriesResult(page, pageSize, ResponseBeanOfHistory(0, emptyList(), "")))
        }
    }
}
