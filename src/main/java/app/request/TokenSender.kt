package app.request

import kotlinx.coroutines.flow.FlowCollector

class TokenSender(
    private val service: ApiService,
    private val token: String,
) : suspend (FlowCollector<HttpResponseBean<ResponseWxLoginToken>>) -> Unit {
    /**
     * The collector receives nothing; the token only travels inside a TokenRequest.
     */
    override suspend fun invoke(collector: FlowCollector<HttpResponseBean<ResponseWxLoginToken>>) {
        val request = TokenRequest(token)
        service.handle(request)
    }
}
