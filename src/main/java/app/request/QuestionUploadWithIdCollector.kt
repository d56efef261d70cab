/*
 * Parses each JSON string from an upload flow into an ImageToQuestionResult tagged with
 * questionId, after marking the load state LOADED. The body is parsed before the timestamp check.
 * A parse failure therefore emits UploadImageErrorEvent(questionId) even when the request is no
 * longer current.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion
import kotlinx.coroutines.flow.FlowCollector

class QuestionUploadWithIdCollector(
    private val uploader: ApiRepository,
    private val timestamp: Long,
    private val questionId: String
) : FlowCollector<String> {
    override suspend fun emit(e: String) {
        uploader.updateLoadState(RetryPolicy.LOADED)
        try {
            val UserActivityResponse = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(ResponseBeanOfUploadImageToQuestion::class.java).fromJson(e)
            // Only publish the result if the request with this timestamp is still current
            if (AppGlobals.application.containsId(timestamp)) {
                // A response that parses but is stale is dropped without any event.
                uploader.emitEvent(
                    ImageToQuestionResult(
                        UserActivityResponse,
                        questionId
                    )
                )
            }
        } catch (e: Exception) {
            // The error event carries the same questionId as the success event.
            uploader.emitEvent(
                UploadImageErrorEvent(questionId)
            )
        }
    }
}
