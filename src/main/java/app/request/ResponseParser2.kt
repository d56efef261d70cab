package app.request

import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ResponseParser2(
    private val repository: ApiService
) : FlowCollector<ResponseBody> {
    override suspend fun emit(e: ResponseBody) {
        // LOADED is set before the body is read, so it stays set even if parsing then throws.
        repository.updateUiState(ViewState.LOADED)
        // An OkHttp body can be consumed only once, so it is read a single time here.
        val jsonData = e.string()
        val result = gg.a0_2(b0.c1_2(5)).a(ResponseBean::class.java).b(jsonData)
        // A missing body or one without an error message is reported as a plain 201 bean
        if (result == null || result.errorMsg == null) {
            repository.emitEvent(
                ResponseBeanResult(
                    ResponseBean(
                        201,
                        "",
                        ""
                    )
                )
            )
        } else {
            repository.emitEvent(ResponseBeanResult(result))
        }
    }
}
