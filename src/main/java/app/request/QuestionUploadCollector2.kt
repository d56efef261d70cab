/*
 * Collects a JSON string, marks the repository state Finished, then parses the string as an
 * image-to-question upload response and emits it with the course and subject ids. A response whose
 * count is not the application's current request is dropped after the state update, and any parse
 * failure emits an error event instead.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.MyApplication
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集图片上传到题目的响应并分发
 */
class QuestionUploadCollector2 (
    private val uploadFlow: ApiRepository,
    private val count: Long,
    private val courseId: Int,
    private val subjectId: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
   collectQuestion(value)
    }

    private suspend fun collectQuestion(value: String){
        // The state becomes Finished before the current-request check, so a stale response still
        // ends it.
        uploadFlow.updateState(RetryPolicy.Finished)
        val activity: MyApplication = AppGlobals.application
        // 不是当前请求的响应则忽略
        if (!activity.isCurrentRequest(count)){
            return
        }
        try {
            val gsonConverter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val questionModel = gsonConverter.adapter(ResponseBeanOfUploadImageToQuestion::class.java).fromJson(value)
            uploadFlow.emitEvent(ResultOfPointPractise(questionModel,courseId,subjectId))
        }catch (e: Exception){
            // Any parse failure emits the error with the same course and subject ids instead of
            // ResultOfPointPractise.
            uploadFlow.emitEvent(RequestForUserPointPracticeError(courseId,subjectId))
        }
    }
}
