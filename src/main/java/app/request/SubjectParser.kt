/*
 * Turns each incoming JSON string into a learn-subject result. It first emits a VipHideEvent
 * action, then parses the string with Moshi and emits the result tagged with start and count.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLearnSubject
import kotlinx.coroutines.flow.FlowCollector

class SubjectParser(
    private val repository: ApiRepository,
    private val start: Int,
    private val count: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        parseSubject(value)
    }

    private suspend fun parseSubject(e: String) {
        repository.emitAction(VipHideEvent.INSTANCE)
        try {
            // A fresh Moshi instance with reflection-based Kotlin adapters is built on every call.
            val parser = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val subjectType = ResponseBeanOfLearnSubject::class
            val parseFun = parser.adapter(subjectType.java)
            // For a JSON null literal, fromJson returns null, and that null is passed on
            // unchanged.
            val subject = parseFun.fromJson(e)
            repository.emitEvent(ResultOfLearnSubjects(start, count, subject))
        } catch (ex: Exception) {
            // Fall back to an empty result when parsing or emitting fails.
            val subject = ResponseBeanOfLearnSubject(0, emptyList(), "")
            // The fallback keeps the same start and count, so only the subject differs from the
            // success event.
            repository.emitEvent(ResultOfLearnSubjects(start, count, subject))
        }
    }
}
