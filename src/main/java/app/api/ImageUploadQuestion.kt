package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanUploadImageTOQuestion
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import pi.k0_2
import pi.m0_2

/**
 * Uploads one image file with a separate signed metadata part and emits the response once.
 */
class ImageUploadQuestion(
    private val filePath: String,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Empty, so the signature covers neither the file nor its name, only the timestamp.
        val values = LinkedHashMap<String, Any>()
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else "SIGN_KEY_ALT_PLACEHOLDER",
            values
        )
        // Constructing a File does not check that the path exists, so a missing file is not
        // detected here.
        val upload = File(filePath)
        val builder = pi.c0_2()
        val partType = pi.e0_2.f
        builder.c(partType)
        val mediaType = hh.g_2.k("image/*")
        // request body backed by the image file
        val body = k0_2(mediaType, upload, 0)
        // upload.name is only the last path segment of filePath, not the full path.
        builder.a(upload.name, body)
        // Only the first part built here is sent as the file part.
        val filePart = builder.b().b[0]
        val metaBody = RequestBeanUploadImageTOQuestion(
            timestamp = timestamp,
            sign = sig
        )
        // JSON without HTML escaping
        val gson = ye.n_2().apply { i = false }.a()
        val metaJson = gson.d(metaBody)
        val metaPart = mutableMapOf<String, m0_2>()
        // The metadata travels under the key "datas" as the JSON above, typed text/plain.
        metaPart["datas"] = hh.d_2.k(metaJson, hh.g_2.k("text/plain"))
        val service = repository.chatService
        val statusJson = service.uploadImageToProblem(path, filePart, metaPart)
        collector.emit(statusJson)
    }
}
