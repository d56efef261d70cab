package app.request

import b0.c1_2
import com.mellavo.camerastudy.http.bean.ResponseBeanOfImagePlus
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPaiPlus
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPractiseInfo
import com.mellavo.camerastudy.http.bean.ResponseBeanOfShareDescription
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSoulSoup
import com.mellavo.camerastudy.http.bean.ResponseBeanOfWechat
import gg.a0_2
import kotlinx.coroutines.flow.FlowCollector
import pi.s0_2

/**
 * 按信息类型解析响应并发出对应的结果事件
 */
class ContentRouter(private val repo: ActionDispatcher, private val type: String) : FlowCollector<s0_2> {

    override suspend fun emit(value: s0_2) {
        // The toggle is disabled before parsing, so it stays disabled even when parsing fails.
        repo.setToggleState(ToggleState.DISABLED)
        // The body is read once, before the when, and shared by every branch.
        val json = value.string()
        val s = a0_2(c1_2(5))
        val nonNull = (type)
        val vm = repo
        try {
            // Only these exact type strings match; any other type emits no event and logs nothing.
            when (nonNull) {
                "soul_soup" -> {
                    val bean = s.a(ResponseBeanOfSoulSoup::class.java).b(json)
                    vm.emitEvent(GeneralInformationSoulSoupResult(nonNull, bean))
                }
                "share_info" -> {
                    val bean =  s.a(ResponseBeanOfShareDescription::class.java).b(json)
                    vm.emitEvent(GeneralInformationShareDescResult(nonNull, bean))
                }
                "practice_info" ->{
                    val bean =  s.a(ResponseBeanOfPractiseInfo::class.java).b(json)
                    vm.emitEvent(GeneralInformationPractiseResult(nonNull,bean))
                }
                "image_plus" ->{
                    val bean =  s.a(ResponseBeanOfImagePlus::class.java).b(json)
                    vm.emitEvent(GeneralInformationImagePlusResult(nonNull,bean))
                }
                "weixin" ->{
                    val bean =  s.a(ResponseBeanOfWechat::class.java).b(json)
                    vm.emitEvent(ResultGeneralInformationWechat(nonNull,bean))
                }
                "pai_plus" ->{
                    val bean =  s.a(ResponseBeanOfPaiPlus::class.java).b(json)
                    vm.emitEvent(GeneralInformationPaiPlusResult(nonNull,bean))
                }
            }
        } catch (t: Exception) {
            // Exceptions from parsing or emitting are printed and not rethrown, and no failure
            // event is emitted.
            t.printStackTrace()
        }
    }
}
