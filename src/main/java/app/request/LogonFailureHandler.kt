package app.request

import com.mellavo.camerastudy.http.bean.LogonBean
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLogon

/**
 * 登录请求失败后的处理助手
 *
 * 根据操作类型输出对应的失败结果:
 * 1. 1 → ErrorAction + ResultRequestLogonGoogleAndFacebook(失败码201)
 * 2. 2 → ToggleState.DISABLED + ErrorAction + ResultRequestLogon(失败码201)
 * 3. 其他 → ToggleState.DISABLED + ErrorAction + ResultRequestLogonGoogleAndFacebook(失败码201)
 *
 * @property service 动作分发中心 用于输出失败结果
 * @property requestCode 请求标识
 * @property kind 操作类型
 */
internal class LogonFailureHandler(
    private val service: ActionDispatcher,
    private val requestCode: Int,
    private val kind: Int
) {

    /**
     * 处理登录请求失败并输出对应失败结果
     *
     * 失败结果均为 code=201、数据为默认 LogonBean 的响应
     *
     * @param exception 请求异常信息
     */
    suspend fun recover(exception: Throwable) {
        // Kind 1 sends no ToggleState.DISABLED. Kind 2 is the only one that emits ResultRequestLogon. Any
        // other value, including 0, takes the else branch.
        when (kind) {
            1 -> {
                service.sendAction(ErrorAction(exception.toString()))
                // The result is emitted last, after the error action. It is always code 201 with a
                // default LogonBean and an empty message.
                service.emit(ResultRequestLogonGoogleAndFacebook(ResponseBeanOfLogon(201, LogonBean(), ""), requestCode))
            }

            2 -> {
                service.emitAction(ToggleState.DISABLED)
                service.sendAction(ErrorAction(exception.toString()))
                service.emit(ResultRequestLogon(ResponseBeanOfLogon(201, LogonBean(), ""), requestCode))
            }

            else -> {
                service.emitAction(ToggleState.DISABLED)
                service.sendAction(ErrorAction(exception.toString()))
                service.emit(ResultRequestLogonGoogleAndFacebook(ResponseBeanOfLogon(201, LogonBean(), ""), requestCode))
            }
        }
    }
}
