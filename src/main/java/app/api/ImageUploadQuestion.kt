/*
 * Uploads an image file to a problem as a multipart request and emits the service's status reply
 * once to the collector given to invoke. The file becomes one form-data part, and the timestamp
 * and signature go as JSON text in a separate part named datas. Since the key choice's second test
 * compares equal literals, the key comes from RequestSigner.signSecret().
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanUploadImageTOQuestion
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.GsonBuilder

class ImageUploadQuestion(
    private val filePath: String,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Nothing is added, so the signature covers no request fields besides the timestamp and
        // key.
        val values = LinkedHashMap<String, Any>()
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val upload = File(filePath)
        val builder = MultipartBody.Builder()
        val partType = MultipartBody.FORM
        builder.setType(partType)
        val mediaType = "image/*".toMediaType()
        // request body backed by the image file
        val body = upload.asRequestBody(mediaType)
        // The field name and the filename are both the file's own name: a path ending in photo.jpg
        // gives the name photo.jpg for both.
        builder.addFormDataPart(upload.name, upload.name, body)
        // The builder holds exactly one part, so index 0 is the file part; the built multipart
        // body is used only to pull it out.
        val filePart = builder.build().parts[0]
        val metaBody = RequestBeanUploadImageTOQuestion(
            timestamps = timestamp,
            sign = sig
        )
        // JSON without HTML escaping
        val gson = GsonBuilder().apply { disableHtmlEscaping() }.create()
        val metaJson = gson.toJson(metaBody)
        val metaPart = mutableMapOf<String, RequestBody>()
        // The metadata goes as a plain-text part keyed datas, not as separate form fields.
        metaPart["datas"] = metaJson.toRequestBody("text/plain".toMediaType())
        val service = repository.chatService
        val statusJson = service.uploadImageToProblem(path, filePart, metaPart)
        // If the file can't be read while the request is written, uploadImageToProblem fails and
        // no status is emitted.
        collector.emit(statusJson)
    }
}
