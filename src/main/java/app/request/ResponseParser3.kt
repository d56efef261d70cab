package app.request

import app.config.HttpConfig
import app.json.GsonConverter
import app.util.ResponseSource
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ResponseParser3(private val sink: ApiService) : FlowCollector<ResponseSource> {

    override suspend fun emit(value: ResponseSource) {
        // Each value yields exactly one LogonAction unless reading or parsing throws.
        parseResponse(value)
    }

    suspend fun parseResponse(response: ResponseSource) {
        // RECEIVED is set before the body is read, so it stays set even if reading fails.
        sink.setState(ResponseState.RECEIVED)
        val errorString = response.string()
        val responseBean = GsonConverter(HttpConfig(5)).adapt(ResponseBean::class.java).convert(errorString)
        // Without a parsed bean or an error message, an empty bean with code 201 is sent instead
        if (responseBean != null) {
            val errorMsg = responseBean.errorMsg
            if (errorMsg == null) {
                sink.emit(LogonAction(ResponseBean(201, "", "")))
            } else {
                sink.emit(LogonAction(responseBean))
            }
        } else {
            sink.emit(LogonAction(ResponseBean(201, "", "")))
        }
    }
}
