/*
 * Parses a JSON string into a ResponseBean and emits it as the history-delete-all result, always
 * after emitting RetryPolicy.fourth.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 解析返回的 JSON 并发出结果事件
 */
class ResponseParser(private val source: ApiRepository) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // This action is emitted before parsing, so it still goes out if parsing throws.
        source.emitAction(RetryPolicy.fourth)
        val d = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBean::class.java).fromJson(value)
        source.emitEvent(HistoryDeleteAllResult(d))
    }
}
