/*
 * Collects response text and, for each string, sends VipHideEvent.INSTANCE and then a
 * ResultOfSubjects event. The parsed bean is used when parsing succeeds; otherwise an empty bean
 * is sent, so every body is followed by some result.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSubject
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将响应文本解析为 ResponseBeanOfSubject 并输出
 *
 * 如果解析失败则输出空数据以避免UI一直等待。
 *
 * @property repository 用于输出解析结果
 */
internal class SubjectResponseParser(
    private val repository: ApiRepository
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        parseSubject(value)
    }

    /**
     * 解析响应内容并输出 ResultOfSubjects（出现异常时输出空数据）
     *
     * @param body 响应的JSON字符串
     */
    suspend fun parseSubject(body: String) {
        repository.emitAction(VipHideEvent.INSTANCE)
        try {
            val gson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val responseBeanOfSubject = gson.adapter(ResponseBeanOfSubject::class.java).fromJson(body)
            // The parsed value can be null for a JSON null literal and is wrapped without a check.
            repository.emit(ResultOfSubjects(responseBeanOfSubject))
        } catch (e: Exception) {
            // This also runs if the emit above throws, using code 0, an empty list and an empty
            // message.
            repository.emit(ResultOfSubjects(ResponseBeanOfSubject(0, emptyList(), "")))
        }
    }
}
