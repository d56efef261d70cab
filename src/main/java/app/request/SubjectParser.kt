package app.request

import app.http.GsonConverter
import app.http.HttpConfig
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
        // This runs before the try, so VipHideEvent is handled whether or not parsing succeeds.
        repository.handle(VipHideEvent)
        try {
            val parser = GsonConverter(HttpConfig(5))
            val subjectType = ResponseBeanOfLearnSubject::class
            val parseFun = parser.toBean(subjectType.java)
            val subject = parseFun.parse(e)
            // Success and fallback both carry this request's start and count, so listeners can
            // match the result to its page.
            repository.emitEvent(ResultLearnSubjects(start, count, subject))
        } catch (ex: Exception) {
            // Fall back to an empty result when parsing or emitting fails.
            val subject = ResponseBeanOfLearnSubject(0, emptyList(), "")
            repository.emitEvent(ResultLearnSubjects(start, count, subject))
        }
    }
}
