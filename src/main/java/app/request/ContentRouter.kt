/*
 * Parses a JSON response body into a bean picked by the information type given at construction,
 * and emits the matching result event through the dispatcher. A single emit disables the toggle
 * state, reads the body, builds a Moshi instance with Kotlin reflection support, and then picks
 * one of six type branches.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanOfImagePlus
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPaiPlus
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPractiseInfo
import com.mellavo.camerastudy.http.bean.ResponseBeanOfShareDescription
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSoulSoup
import com.mellavo.camerastudy.http.bean.ResponseBeanOfWechat
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 按信息类型解析响应并发出对应的结果事件
 */
class ContentRouter(private val repo: ActionDispatcher, private val type: String) : FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        // The toggle is disabled before parsing, so it stays disabled even when the type matches
        // no branch or parsing fails.
        repo.setToggleState(ToggleState.DISABLED)
        // OkHttp lets a ResponseBody be read only once. This read sits outside the try, so an I/O
        // failure here propagates to the flow.
        val json = value.string()
        val s = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val nonNull = (type)
        val vm = repo
        try {
            // A type with no matching branch emits nothing. If fromJson returns null for JSON
            // null, the event is still emitted with a null bean.
            when (nonNull) {
                "soul_soup" -> {
                    val bean = s.adapter(ResponseBeanOfSoulSoup::class.java).fromJson(json)
                    vm.emitEvent(GeneralInformationSoulSoupResult(nonNull, bean))
                }
                "share_info" -> {
                    val bean =  s.adapter(ResponseBeanOfShareDescription::class.java).fromJson(json)
                    vm.emitEvent(GeneralInformationShareDescResult(nonNull, bean))
                }
                "practice_info" ->{
                    val bean =  s.adapter(ResponseBeanOfPractiseInfo::class.java).fromJson(json)
                    vm.emitEvent(GeneralInformationPractiseResult(nonNull,bean))
                }
                "image_plus" ->{
                    val bean =  s.adapter(ResponseBeanOfImagePlus::class.java).fromJson(json)
                    vm.emitEvent(GeneralInformationImageResult(nonNull,bean))
                }
                "weixin" ->{
                    val bean =  s.adapter(ResponseBeanOfWechat::class.java).fromJson(json)
                    vm.emitEvent(ResultOfGeneralInformationWechat(nonNull,bean))
                }
                "pai_plus" ->{
                    val bean =  s.adapter(ResponseBeanOfPaiPlus::class.java).fromJson(json)
                    vm.emitEvent(GeneralInformationPaiPlusResult(nonNull,bean))
                }
            }
        } catch (t: Exception) {
            // A parse failure is only logged and no event is emitted for that response.
            t.printStackTrace()
        }
    }
}
