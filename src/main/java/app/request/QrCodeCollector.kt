package app.request

import b0.c1_2
import com.mellavo.camerastudy.http.bean.ResponseBeanShareQrCode
import gg.a0_2
import kotlinx.coroutines.flow.FlowCollector
import pi.s0_2

/**
 * 解析分享二维码的响应并发出结果事件
 */
class QrCodeCollector(private val repo: ActionDispatcher) : FlowCollector<s0_2> {

    override suspend fun emit(value: s0_2) {
        // The toggle is disabled before parsing; unlike ContentRouter, a parse failure here
        // propagates to the caller.
        repo.setToggleState(ToggleState.DISABLED)
        val json = value.string()
        val d = a0_2(c1_2(5))
        repo.emitEvent(ShareQrCodeResult(d.a(
            ResponseBeanShareQrCode::class.java
        ).b(json)))
    }
}
