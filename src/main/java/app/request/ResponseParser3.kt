package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ResponseParser3(private val sink: ActionDispatcher) : FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        // Each value yields exactly one ResultRequestBuyWithGoogle unless reading or parsing throws.
        parseResponse(value)
    }

    suspend fun parseResponse(response: ResponseBody) {
        // The loading state ends before the body is read, so it ends even if reading fails.
        sink.emitAction(ToggleState.DISABLED)
        val errorString = response.string()
        val responseBean = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBean::class.java).fromJson(errorString)
        // Without a parsed bean or an error message, an empty bean with code 201 is sent instead
        if (responseBean != null) {
            val errorMsg = responseBean.errorMsg
            if (errorMsg == null) {
                sink.emitEvent(ResultRequestBuyWithGoogle(ResponseBean(201, "", "")))
            } else {
                sink.emitEvent(ResultRequestBuyWithGoogle(responseBean))
            }
        } else {
            sink.emitEvent(ResultRequestBuyWithGoogle(ResponseBean(201, "", "")))
        }
    }
}
