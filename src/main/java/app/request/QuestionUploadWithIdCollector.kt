package app.request

import com.bumptech.glide.d_2
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion
import kotlinx.coroutines.flow.FlowCollector

class QuestionUploadWithIdCollector(
    private val uploader: ApiRepository,
    private val timestamp: Long,
    private val questionId: String
) : FlowCollector<String> {
    override suspend fun emit(e: String) {
        uploader.updateLoadState(RetryPolicy.LOADED)
        // Parsing happens before the timestamp check. A parse failure therefore emits
        // UploadImageErrorEvent for questionId even when the request is no longer current.
        try {
            val UserActivityResponse = gg.a0_2(b0.c1_2(5))
                .a(ResponseBeanOfUploadImageToQuestion::class.java).b(e)
            // Only publish the result if the request with this timestamp is still current
            if (d_2.b.containsId(timestamp)) {
                uploader.emitEvent(
                    ImageToQuestionResult(
                        UserActivityResponse,
                        questionId
                    )
                )
            }
        } catch (e: Exception) {
            uploader.emitEvent(
                UploadImageErrorEvent(questionId)
            )
        }
    }
}
