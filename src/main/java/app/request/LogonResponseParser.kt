/*
 * Collects response bodies and turns each one into a single login result. Each emitted body goes
 * to parseLogon, which first sends ToggleState.DISABLED and then reads and parses the body with
 * Moshi. It then emits one ResultRequestLogonGoogleAndFacebook tagged with requestCode. A null
 * parse result and a parsed bean whose errorMsg is null both become the same failure: code 201
 * with a default LogonBean.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.LogonBean
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLogon
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 登录响应解析助手
 *
 * 负责将登录响应body解析为ResponseBeanOfLogon，并输出ResultRequestLogonGoogleAndFacebook结果。
 *
 * @property service 动作分发中心 用于输出解析结果
 * @property requestCode 请求标识
 */
internal class LogonResponseParser(
    private val service: ActionDispatcher,
    private val requestCode: Int
) : FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        parseLogon(value)
    }

    /**
     * 解析登录响应body并输出ResultRequestLogonGoogleAndFacebook结果
     *
     * 1. 先输出 ToggleState.DISABLED
     * 2. 读取Body文本并解析为ResponseBeanOfLogon
     * 3. 解析结果为空或errorMsg为空时输出失败结果(code=201，默认LogonBean)
     * 4. 否则输出解析得到的结果
     *
     * @param body 响应Body
     */
    suspend fun parseLogon(body: ResponseBody) {
        service.emitAction(ToggleState.DISABLED)
        // string() reads the whole body into memory and closes it; an OkHttp body can be read only
        // once, so nothing else may consume it first.
        val json = body.string()
        val gson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // fromJson returns null for a JSON null literal; malformed text throws here, uncaught,
        // after DISABLED was already sent.
        val responseBean: ResponseBeanOfLogon? = gson.adapter(ResponseBeanOfLogon::class.java).fromJson(json)
        if(responseBean != null) {
            // A bean that parsed but has a null errorMsg is discarded, so its own code and data
            // never reach the receiver.
            if(responseBean.errorMsg == null) {
                val failure = ResponseBeanOfLogon(201, LogonBean(), "")
                // Each branch emits exactly one result, always after ToggleState.DISABLED.
                service.emit(ResultRequestLogonGoogleAndFacebook(failure, requestCode))
                return
            } else {
                service.emit(ResultRequestLogonGoogleAndFacebook(responseBean, requestCode))
                return
            }
        } else {
            val failure = ResponseBeanOfLogon(201, LogonBean(), "")
            service.emit(ResultRequestLogonGoogleAndFacebook(failure, requestCode))
        }
    }
}
