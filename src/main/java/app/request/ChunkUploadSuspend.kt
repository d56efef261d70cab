package app.request

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk

/**
 * 分发文件块结果, 未结束时再分发错误码
 */
suspend fun chunkUpload(apiService:ApiRepository, questionDataResultCallback: ResponseBeanOfChunk, id:String,offset:Int,requestId:String) {
  apiService.emitEvent(OnChunkAllResult(questionDataResultCallback,id,offset,requestId))
    // The "problem_finish" id emits only OnChunkAllResult. Any other id also emits
    // ResultOfResponseComplete with its error code.
    if (!("problem_finish" == id)) {
      apiService.emitEvent(ResultOfResponseComplete(questionDataResultCallback.errorCode))
    }
}
