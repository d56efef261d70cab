/*
 * Sets the repository state to RetryPolicy.Default when a request starts.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求开始时更新状态
 */
suspend fun startUpload(apiService: ApiRepository, flow2: FlowCollector<*>) {
    apiService.updateState(RetryPolicy.Default)
}
