/*
 * Emits one SendStatusEvent carrying the arguments, with consumeTime and qCode placed before
 * authorization.
 */
package app.request

/**
 * 分发发送状态事件
 */
suspend fun sendStatus(apiService: ApiRepository,authorization:String,consumeTime:Long,callbackUrl:String,qCode:Long,answerSign:Boolean) {
    apiService.emitEvent(SendStatusEvent(consumeTime,qCode,authorization,callbackUrl,answerSign))
}
