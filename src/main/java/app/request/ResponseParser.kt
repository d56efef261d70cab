package app.request

import b0.c1_2
import com.mellavo.camerastudy.http.bean.ResponseBean
import gg.a0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 解析返回的 JSON 并发出结果事件
 */
class ResponseParser(private val source: ChatActionHandler) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Sends RetryPolicy to the handler before parsing, so it is sent even if parsing throws.
        source.execute(RetryPolicy)
        val d = a0_2(c1_2(5)).a(ResponseBean::class.java).b(value)
        source.emitEvent(HistoryDeleteAllResult(d))
    }
}
