/*
 * Parses each JSON string into a ResponseBean and emits it as ResultRequestDeleteUser, after
 * marking the load state LOADED. Responses whose timestamp is no longer current produce no event.
 */
package app.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.http.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

    class ResponseBeanCollector(
    private val uploader: ApiRepository,
    private val timestamp: Long
) : FlowCollector<String> {
        override suspend fun emit(e: String) {
            uploader.updateLoadState(RetryPolicy.LOADED)
            // Only handle the response if the request with this timestamp is still current
            if (AppGlobals.application.containsId(timestamp)) {
                try {
                    val UserActivityResponse = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseBean::class.java).fromJson(e)
                    // If fromJson returns null, for example for the JSON text null, the !! throws
                    // and the catch below emits REQUEST_FAILED instead.
                    uploader.emitEvent(ResultRequestDeleteUser(UserActivityResponse!!))
                } catch (e2: Exception) {
                    uploader.emitEvent(
                        RequestState.REQUEST_FAILED
                    )
                }
            }
        }
    }
