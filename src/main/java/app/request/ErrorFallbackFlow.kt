package app.request

import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求失败时的降级处理
 *
 * 当请求失败时，输出三项动作：
 * - ToggleState.DISABLED
 * - ErrorAction（异常信息）
 * - ResultRequestVerifyCode（失败响应，code=299，携带token）
 *
 * @property service 动作分发中心
 * @property token Token值
 */
internal class ErrorFallbackFlow(
    private val service: ActionDispatcher,
    private val token: String
) {

    /**
     * 处理错误：输出三项降级动作
     *
     * 输出 ToggleState.DISABLED / ErrorAction / ResultRequestVerifyCode(299, "", "")
     */
    suspend fun handleError(exception: Throwable) {
        // The order is ToggleState.DISABLED, then ErrorAction, then the result.
        service.emitAction(ToggleState.DISABLED)
        service.sendAction(ErrorAction(exception.toString()))
        // The result carries the token so the receiver can match it to its request.
        service.emitEvent(ResultRequestVerifyCode(ResponseBean(299, "", ""), token))
    }
}

/**
 * 对上游的每个值执行转换，并把转换结果发送给收集者
 */
internal class TransformEmitter(
    private val transform: suspend (Any?) -> Any?
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Null upstream values also go through transform, and a null result is still emitted.
        collector.emit(transform(value))
    }
}
