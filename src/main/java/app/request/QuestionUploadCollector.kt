/*
 * Turns each JSON string from an upload flow into a ResultOfRecommend event on the uploader, after
 * first marking the load state LOADED. Parsing happens only while the request's timestamp is still
 * current, so a stale response changes nothing but the load state. A parse failure emits
 * UPLOAD_FAILED instead.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion
import kotlinx.coroutines.flow.FlowCollector

class QuestionUploadCollector(
    private val uploader: ApiRepository,
    private val timestamp: Long
) : FlowCollector<String> {
    override suspend fun emit(e: String) {
        // LOADED is set for every emitted string, stale or not, before any parsing.
        uploader.updateLoadState(RetryPolicy.LOADED)
        // Only handle the response if the request with this timestamp is still current
        if (AppGlobals.application.containsId(timestamp)) {
            try {
                val UserActivityResponse = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(ResponseBeanOfUploadImageToQuestion::class.java).fromJson(e)
                uploader.emitEvent(
                    ResultOfRecommend(
                        UserActivityResponse
                    )
                )
            } catch (e2: Exception) {
                // Any exception from building the adapter or from parsing lands here, and the
                // exception itself is dropped.
                uploader.emitEvent(
                    RequestState.UPLOAD_FAILED
                )
            }
        }
    }
}
