package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanFeedBack
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal suspend fun FlowCollector<Any?>.feedbackSubmitCall(
    content: String,
    image: Array<String?>,
    repository: ApiServiceHolder,
    baseUrl: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // Only the text is signed; the image parts never enter this map.
    opts["content"] = content
    // Shared by bean and signature so both carry the same Unix second.
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        "SIGN_KEY_PLACEHOLDER_B"
    }
    val body = RequestBeanFeedBack(
        content = content,
        seconds = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    val builder = pi.c0_2()
    builder.c(pi.e0_2.f)
    for (path in image) {
        // Null or blank paths are skipped, so fewer than three images is normal and later indexes
        // may be absent.
        if (path != null && !path.isBlank()) {
            val uploadFile = File(path)
            val requestBody = pi.k0_2(hh.g_2.k("image/*"), uploadFile, 0)
            builder.a(uploadFile.name, requestBody)
        }
    }

    // Up to three image parts; a missing one (or an empty body) yields null.
    val part1 = try {
        builder.b().b[0]
    } catch (e: Exception) {
        null
    }

    val part2 = try {
        builder.b().b[1]
    } catch (e: Exception) {
        null
    }

    val part3 = try {
        builder.b().b[2]
    } catch (e: Exception) {
        null
    }

    val gson = ye.n_2()
    gson.i = false
    // The serialized signed bean travels as a text/plain part under "datas", beside the image
    // parts.
    val jsonObject = gson.a().d(body)

    val multipartBody = mutableMapOf<String, pi.m0_2>()
    multipartBody["datas"] =
        hh.d_2.k(jsonObject, hh.g_2.k("text/plain"))

    emit(repository.apiService.submitFeedback(baseUrl, multipartBody, part1, part2, part3))
}
