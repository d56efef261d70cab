package app.api

import com.mellavo.camerastudy.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The server address is the string resource R.string.base_url; the
 * user token travels in the [TOKEN_HEADER] header.
 */
object ApiFactory {
    const val TOKEN_HEADER = "token"

    private fun baseUrl(): String = com.bumptech.glide.AppGlobals.application.getString(R.string.base_url)

    private fun build(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val plainClient: OkHttpClient = OkHttpClient.Builder().build()

    /** Chat calls whose answers are read whole. */
    @JvmField
    val service: ChatApiService = build(plainClient).create(ChatApiService::class.java)

    /** Account, payment, share and feedback calls. */
    @JvmField
    val apiService: ApiService = build(plainClient).create(ApiService::class.java)

    /**
     * For a streamed answer: each part goes to [callback] as it arrives, and the whole body is
     * passed on afterwards. [requestId] marks the chunks of this request.
     */
    fun createRetrofit(callback: ChunkCallback, requestId: Long): Retrofit = build(
        plainClient.newBuilder().addInterceptor(ChunkStreamInterceptor(callback, requestId, true)).build()
    )

    /** Like [createRetrofit], but the body passed on is empty: the parts reach only [callback]. */
    fun createRetrofitNoBody(callback: ChunkCallback, requestId: Long): Retrofit = build(
        plainClient.newBuilder().addInterceptor(ChunkStreamInterceptor(callback, requestId, false)).build()
    )
}
