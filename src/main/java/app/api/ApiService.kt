/*
 * Declares the account, payment, share, feedback and error trace endpoints for Retrofit, which
 * turns each suspend function into a POST to its path under ApiFactory's base URL. The Gson
 * converter serializes the bean parameter as the JSON body, except in the multipart feedback call,
 * whose parts are passed in ready made. Calls with a token parameter send it as a header, and the
 * rest go out without one. A call suspends until the response arrives, and a non-2xx status makes
 * Retrofit throw an HttpException instead of returning a body.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBean
import com.mellavo.camerastudy.http.bean.RequestBeanFeedBack
import com.mellavo.camerastudy.http.bean.RequestBeanGeneralInformation
import com.mellavo.camerastudy.http.bean.RequestBeanGooglePay
import com.mellavo.camerastudy.http.bean.RequestBeanLearnInformation
import com.mellavo.camerastudy.http.bean.RequestBeanPAYALI
import com.mellavo.camerastudy.http.bean.RequestBeanRequestDeleteUser
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogon
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogonGoogle
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogout
import com.mellavo.camerastudy.http.bean.RequestBeanRequestUserLink
import com.mellavo.camerastudy.http.bean.RequestBeanRequestVerifyCode
import com.mellavo.camerastudy.http.bean.RequestBeanTraceError
import com.mellavo.camerastudy.http.bean.RequestBeanUserVipInfo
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
 * Account, payment, share and feedback calls. Every body is a signed request bean; the raw
 * response body is handed back for the collectors to parse. Parameters named *Url / baseUrl / path
 * carry the user's token, sent in the [ApiFactory.TOKEN_HEADER] header.
 */
interface ApiService {

    /**
     * This call and the three login calls after it send no token header, unlike the user/ calls
     * that follow them.
     */
    @POST("user/send_verify_code")
    suspend fun sendVerifyCode(@Body requestData: RequestBeanRequestVerifyCode): ResponseBody

    @POST("user/login")
    suspend fun login(@Body requestData: RequestBeanRequestLogon): ResponseBody

    @POST("user/login_google")
    suspend fun loginWithGoogle(@Body requestData: RequestBeanRequestLogonGoogle): ResponseBody

    /**
     * Facebook login takes the same bean type as Google login, so only the path tells the two
     * providers apart.
     */
    @POST("user/login_facebook")
    suspend fun loginWithFacebook(@Body requestData: RequestBeanRequestLogonGoogle): ResponseBody

    @POST("user/logout")
    suspend fun logout(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanRequestLogout
    ): ResponseBody

    @POST("user/delete")
    suspend fun deleteUser(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanRequestDeleteUser
    ): ResponseBody

    @POST("user/link")
    suspend fun linkUser(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanRequestUserLink
    ): ResponseBody

    @POST("user/vip_info")
    suspend fun getUserVipInfo(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanUserVipInfo
    ): ResponseBody

    /**
     * The same bean type is also the body of getPackageList, which sends no token.
     */
    @POST("user/learn_information")
    suspend fun uploadLearningStatistic(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanLearnInformation
    ): ResponseBody

    /**
     * General information goes out without a token header.
     */
    @POST("info/general")
    suspend fun getPersonalInformation(@Body requestData: RequestBeanGeneralInformation): ResponseBody

    /**
     * This call sends no token header, even though the other pay/ calls do.
     */
    @POST("pay/package_list")
    suspend fun getPackageList(@Body requestData: RequestBeanLearnInformation): ResponseBody

    /**
     * Alipay orders and Google purchase verification both need the token header.
     */
    @POST("pay/alipay")
    suspend fun payWithAlipay(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanPAYALI
    ): ResponseBody

    @POST("pay/google_verify")
    suspend fun verifyGooglePay(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanGooglePay
    ): ResponseBody

    /**
     * The body is the plain RequestBean rather than a bean made for this path.
     */
    @POST("share/qrcode")
    suspend fun getShareQrcode(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBean
    ): ResponseBody

    /** "datas" holds the JSON of a signed [RequestBeanFeedBack]; up to three image parts follow. */
    @Multipart
    @POST("feedback/submit")
    suspend fun submitFeedback(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @PartMap datas: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image1: MultipartBody.Part?,
        @Part image2: MultipartBody.Part?,
        @Part image3: MultipartBody.Part?
    ): ResponseBody

    /**
     * Error traces carry the token header like the other signed-in calls.
     */
    @POST("trace/error")
    suspend fun reportTraceError(
        @Header(ApiFactory.TOKEN_HEADER) token: String,
        @Body requestData: RequestBeanTraceError
    ): ResponseBody
}
