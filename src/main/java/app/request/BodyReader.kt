/*
 * Reads each response body as a byte stream through ApiRepository.readStream with the given
 * parser, then forwards the result to the delegate collector as a string.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class BodyReader(
    private val delegate: FlowCollector<String>,
    private val parser: ApiRepository,
    // Every variant reads the body the same way.
    private val state: Int,
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val inStream = value.byteStream()
        val data = ApiRepository.readStream(parser, inStream)
        delegate.emit(data.toString())
    }
}
