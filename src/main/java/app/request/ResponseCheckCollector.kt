/*
 * Collects a response body, reads it as a string and parses it with Moshi into a ResponseBean,
 * which is sent to the view model as ResultRequestBuyWithALI.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class ResponseCheckCollector(private val repository: StudyViewModel) : FlowCollector<ResponseBody?> {
    override suspend fun emit(responseBody: ResponseBody?) {
        // A null body, a read failure, unparseable JSON or a null parse result all throw inside
        // this try. Each of them yields ResultEmpty.instance.
        try {
            val string = responseBody!!.string()
            val type: Type = ResponseBean::class.java
            val responseBody2 =
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<Any>(type).fromJson(string) as ResponseBean
            repository?.emitEvent(ResultRequestBuyWithALI(responseBody2))
        } catch (e: Exception) {
            repository?.emitEvent(ResultEmpty.instance)
        }
    }
}
