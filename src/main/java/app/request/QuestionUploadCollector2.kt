package app.request

import app.api.GsonConverter
import com.bumptech.glide.d_2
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
        // Finished is set before the staleness check, so a response that gets ignored still ends
        // the request state.
        uploadFlow.updateState(RetryPolicy.Finished)
        val activity: MyApplication = d_2.b
        // 不是当前请求的响应则忽略
        if (!activity.isCurrentRequest(count)){
            return
        }
        try {
            val gsonConverter = GsonConverter(HttpConfig(5))
            val questionModel = gsonConverter.forClass(ResponseBeanOfUploadImageToQuestion::class.java).read(value)
            uploadFlow.emitEvent(OnChunkEvent(questionModel,courseId,subjectId))
        }catch (e: Exception){
            // Any parse failure emits the error with the same course and subject ids instead of
            // OnChunkEvent.
            uploadFlow.emitEvent(RequestForUserPointPracticeError(courseId,subjectId))
        }
    }
}
