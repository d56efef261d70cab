/*
 * Reads a share QR code response body, parses it with Moshi, and emits the result as a single
 * event. The toggle state is disabled before the body is read.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanShareQrCode
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 解析分享二维码的响应并发出结果事件
 */
class QrCodeCollector(private val repo: ActionDispatcher) : FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        repo.setToggleState(ToggleState.DISABLED)
        val json = value.string()
        val d = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // There is no catch, so malformed JSON throws out of the flow. A JSON null body yields an
        // event with a null bean.
        repo.emitEvent(ShareQrCodeResult(d.adapter(
            ResponseBeanShareQrCode::class.java
        ).fromJson(json)))
    }
}
