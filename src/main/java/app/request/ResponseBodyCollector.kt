package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * A FlowCollector that reads a response body, parses it as a ResponseBean and
 * emits the result, or an error action, to the StudyViewModel.
 */
internal class ResponseBodyCollector(
    private val repository: StudyViewModel,
    private val token: String
) : FlowCollector<ResponseBody?> {
    /**
     * The loading action goes out first. Reading the body sits outside the try, so a null value or
     * a failed read propagates to the flow instead of becoming ErrorAction.
     */
    override suspend fun emit(value: ResponseBody?) {
        // 1. 发射“请求中”状态
        repository?.emitAction(ToggleState.DISABLED)

        // 2. 调用 body.string() 来获取内容。
        val responseBodyString = value!!.string()

        // 3. 解析响应字符串并发射结果
        try {
            val beanType: Type = ResponseBean::class.java
            val converter: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

            // A parse or cast failure is reported as an ErrorAction carrying the exception text.
            val responseBody: ResponseBean = converter.adapter<Any>(beanType).fromJson(responseBodyString) as ResponseBean

            repository?.emitEvent(ResultRequestVerifyCode(responseBody,token))
        } catch (error: Exception) {
            repository?.emitAction(ErrorAction(error.toString()))
        }
    }
}
