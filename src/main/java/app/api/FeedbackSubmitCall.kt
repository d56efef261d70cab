/*
 * Submits feedback as a multipart request. The text content is signed and serialized with the
 * timestamp and signature as JSON into a text part named "datas". Up to three image files are sent
 * as separate file parts, and any empty slot is passed as null.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanFeedBack
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.GsonBuilder

internal suspend fun FlowCollector<Any?>.feedbackSubmitCall(
    content: String,
    image: Array<String?>,
    repository: ApiServiceHolder,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // Only the content is signed; the images are not in this map.
    opts["content"] = content
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val body = RequestBeanFeedBack(
        content = content,
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    for (path in image) {
        // Null or blank paths are skipped; each other path becomes one part whose field name and
        // file name are both the file's name, e.g. "/x/a.jpg" gives "a.jpg".
        if (path != null && !path.isBlank()) {
            val uploadFile = File(path)
            val requestBody = uploadFile.asRequestBody("image/*".toMediaType())
            builder.addFormDataPart(uploadFile.name, uploadFile.name, requestBody)
        }
    }

    // Up to three image parts; a missing one (or an empty body) yields null.
    val part1 = try {
        // build() throws when no part was added, and indexing past the last part throws, so image
        // = ["a.jpg", null, ""] gives part1 set and part2 and part3 null; a fourth image is never
        // sent.
        builder.build().parts[0]
    } catch (e: Exception) {
        null
    }

    val part2 = try {
        builder.build().parts[1]
    } catch (e: Exception) {
        null
    }

    val part3 = try {
        builder.build().parts[2]
    } catch (e: Exception) {
        null
    }

    val gson = GsonBuilder()
    gson.disableHtmlEscaping()
    val jsonObject = gson.create().toJson(body)

    val multipartBody = mutableMapOf<String, RequestBody>()
    multipartBody["datas"] =
        jsonObject.toRequestBody("text/plain".toMediaType())

    emit(repository.apiService.submitFeedback(token, multipartBody, part1, part2, part3))
}
