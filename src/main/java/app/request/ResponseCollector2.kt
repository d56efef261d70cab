package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集网络请求后的分发 - 网络响应模型通用
 */
class ResponseCollector2(
    private val channel: ActionDispatcher
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        collectResponse(value)
    }

private suspend fun collectResponse(e:ResponseBody){
    // The loading state ends before the body is read, so it ends before every result or error.
    channel.emitAction(ToggleState.DISABLED)
    val responseStr = e.string()
    try {
        val gsonConverter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val responseBean = gsonConverter.adapter(ResponseBean::class.java).fromJson(responseStr)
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
