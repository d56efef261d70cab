/*
 * Declares the chat, problem, history and learning point endpoints as Retrofit suspend POST calls.
 * Each sends the token header and a bean as the JSON body, except the image upload, which is
 * multipart. The OkHttp client the service was created on decides how a streamed answer is read.
 * On the plain client the body is read whole. A client from createRetrofit lets
 * ChunkStreamInterceptor report the lines as they arrive, before the call returns.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanChat
import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryDeleteAll
import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryDeleteOne
import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryQuery
import com.mellavo.camerastudy.http.bean.RequestBeanChatRegenerate
import com.mellavo.camerastudy.http.bean.RequestBeanPointPractice
import com.mellavo.camerastudy.http.bean.RequestBeanRating
import com.mellavo.camerastudy.http.bean.RequestBeanSubjects
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Chat, problem and history calls. The first parameter of each carries the user's token, sent in
 * the [ApiFactory.TOKEN_HEADER] header; the raw response body is handed back. sendChat and
 * regenerateChat answer as a stream of lines (see [ChunkStreamInterceptor]).
 */
interface ChatApiService {

    /**
     * When this service comes from createRetrofitNoBody, the returned body is empty and the answer
     * reaches only the ChunkCallback.
     */
    @POST("chat/send")
    suspend fun sendChat(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChat
    ): ResponseBody

    @POST("chat/regenerate")
    suspend fun regenerateChat(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChatRegenerate
    ): ResponseBody

    @POST("chat/rate")
    suspend fun rateChat(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanRating
    ): ResponseBody

    /** The image file part, then "datas" with the JSON of the signed upload bean. */
    @Multipart
    @POST("problem/upload_image")
    suspend fun uploadImageToProblem(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Part image: MultipartBody.Part,
        @PartMap datas: Map<String, @JvmSuppressWildcards RequestBody>
    ): ResponseBody

    /**
     * Takes the same bean type as getSubjectsAlt, which posts to point/subjects instead.
     */
    @POST("problem/subjects")
    suspend fun getSubjects(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanSubjects
    ): ResponseBody

    @POST("point/subjects")
    suspend fun getSubjectsAlt(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanSubjects
    ): ResponseBody

    /**
     * The history query bean is shared with getUserPoints, which posts to point/list.
     */
    @POST("problem/list")
    suspend fun getProblemList(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChatHistoryQuery
    ): ResponseBody

    /**
     * Suggestions take the same subjects bean as the two subject calls.
     */
    @POST("problem/suggestions")
    suspend fun getProblemSuggestions(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanSubjects
    ): ResponseBody

    @POST("problem/delete")
    suspend fun deleteProblem(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChatHistoryDeleteOne
    ): ResponseBody

    /**
     * Deleting all takes its own bean type, separate from the single-problem delete.
     */
    @POST("problem/delete_all")
    suspend fun deleteAllProblems(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChatHistoryDeleteAll
    ): ResponseBody

    @POST("point/list")
    suspend fun getUserPoints(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanChatHistoryQuery
    ): ResponseBody

    @POST("point/practice")
    suspend fun getProblemPractice(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanPointPractice
    ): ResponseBody
}
