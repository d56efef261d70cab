package app.request

import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class ResponseCheckCollector(private val repository: StudyViewModel) : FlowCollector<ResponseSource?> {
    override suspend fun emit(responseBody: ResponseSource?) {
        // A null body, a failed read and a bad parse are all inside the try, so each emits
        // ResultEmpty instead of propagating.
        try {
            val string = responseBody!!.string()
            val type: Type = ResponseBean::class.java
            val config = HttpConfig(5)
            val responseBody2 =
                GsonConverter(config).adapter(type).fromJson(string) as ResponseBean
            repository?.emitEvent(ResultRequestBuyWithAli(responseBody2))
        } catch (e: Exception) {
            repository?.emitEvent(ResultEmpty)
        }
    }
}
