/*
 * Fetches the package list without a token: the bean has only the current time in seconds and a
 * signature over an empty parameter map, and the result of getPackageList is emitted into the
 * flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanLearnInformation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.learnInformationCall(
    repository: ApiServiceHolder,
) {
    val opts = linkedMapOf<String, Any?>()
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val information = RequestBeanLearnInformation(
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    emit(repository.apiService.getPackageList(information))
}
