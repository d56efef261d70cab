/*
 * Collects response text and, for each string, sends VipHideEvent.INSTANCE first. It then parses
 * the text with Moshi into a ResponseBean and emits HistoryDeleteOneResult, pairing the bean with
 * this instance's pageNumber and pageSize.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将响应文本解析为 ResponseBean 并输出 HistoryDeleteOneResult
 */
internal class ResponseBeanParser(
    private val repository: ApiRepository,
    private val pageNumber: Int,
    private val pageSize: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        parseResponse(value)
    }

    /**
     * 解析body并输出HistoryDeleteOneResult
     */
    suspend fun parseResponse(body: String) {
        repository.emitAction(VipHideEvent.INSTANCE)
        val gson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // May yield null for a JSON null literal, which is passed on unchecked; malformed text
        // throws before any result is emitted.
        val response = gson.adapter(ResponseBean::class.java).fromJson(body)
        repository.emitEvent(HistoryDeleteOneResult(pageNumber, response, pageSize))
    }
}
