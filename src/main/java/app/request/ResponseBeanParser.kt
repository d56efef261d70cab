package app.request

import app.config.HttpConfig
import app.json.GsonConverter
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将响应文本解析为 ResponseBean 并输出 ResponseBeanResult
 */
internal class ResponseBeanParser(
    private val repository: ApiRepository,
    private val pageNumber: Int,
    private val pageSize: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        parseResponse(value)
    }

    /**
     * 解析body并输出ResponseBeanResult
     */
    suspend fun parseResponse(body: String) {
        // This is sent before parsing, so it goes out even when fromJson throws. Parse exceptions
        // are not caught here.
        repository.sendAction(ResponseLoaded)
        val gson = GsonConverter(HttpConfig(5))
        val response = gson.adapter(ResponseBean::class.java).fromJson(body)
        // pageNumber and pageSize are echoed back unchanged.
        repository.emit(ResponseBeanResult(pageNumber, response, pageSize))
    }
}
