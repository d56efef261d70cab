package app.request

import app.api.GsonConverter
import app.response.ResponseSource
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集网络请求后的分发 - 网络响应模型通用
 */
class ResponseCollector2(
    private val channel: ActionDispatcher
) : FlowCollector<ResponseSource> {
    override suspend fun emit(value: ResponseSource) {
        collectResponse(value)
    }

private suspend fun collectResponse(e:ResponseSource){
    // Loading is set before the body is read, so every response passes through Loading before its
    // result or error.
    channel.updateState(RequestState.Loading)
    val responseStr = e.string()
    try {
        val gsonConverter = GsonConverter(HttpConfig(5))
        val responseBean = gsonConverter.forClass(ResponseBean::class.java).read(responseStr)
        // A null parse result throws at !! and goes to the catch, so ResultRequestFeeBack(null)
        // always follows ErrorAction.
        channel.emitEvent(ResultRequestFeeBack(responseBean!!))
    } catch (e: Exception) {
        // 解析失败: 先更新错误状态, 再分发空结果
        channel.updateState(ErrorAction(e.toString()))
        channel.emitEvent(ResultRequestFeeBack(null))
    }
}
}
