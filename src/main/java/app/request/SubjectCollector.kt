/*
 * Parses each JSON string from the subject fetch into a ResponseBeanOfSubject and sends it as a
 * ResultOfSubjectsHistory. VipHideEvent is emitted first, so the hide action comes before every
 * result.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSubject
import kotlinx.coroutines.flow.FlowCollector

class SubjectCollector(
    val repository: ApiRepository
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fetchSubject(value)
    }

    suspend fun fetchSubject(json: String) {
        repository.emitAction(VipHideEvent.INSTANCE)
        // A response that cannot be parsed or delivered is replaced by an empty subject list.
        try {
            // A fresh Moshi with the Kotlin reflection adapter is built on every call.
            val subject = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBeanOfSubject::class.java).fromJson(json)
            repository.send(ResultOfSubjectsHistory(subject))
        } catch (e: Exception) {
            repository.send(ResultOfSubjectsHistory(ResponseBeanOfSubject(0, emptyList(), "")))
        }
    }
}
