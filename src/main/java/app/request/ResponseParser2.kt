package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ResponseParser2(
    private val repository: ActionDispatcher
) : FlowCollector<ResponseBody> {
    override suspend fun emit(e: ResponseBody) {
        // The loading state ends before the body is read, so it ends even if parsing then throws.
        repository.emitAction(ToggleState.DISABLED)
        // An OkHttp body can be consumed only once, so it is read a single time here.
        val jsonData = e.string()
        val result = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBean::class.java).fromJson(jsonData)
        // A missing body or one without an error message is reported as a plain 201 bean
        if (result == null || result.errorMsg == null) {
            repository.emitEvent(
                ResultRequestLogout(
                    ResponseBean(
                        201,
                        "",
                        ""
                    )
                )
            )
        } else {
            repository.emitEvent(ResultRequestLogout(result))
        }
    }
}
