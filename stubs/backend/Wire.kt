// Part of the stand-in for the app's backend server (see Backend.kt): the wire format. Request
// signature and user_key decryption (the server side of app.settings.RequestSigner), the secrets
// read from the app's settings resource, JSON bodies, multipart bodies and the reply envelope.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.xml.parsers.DocumentBuilderFactory

/** A refusal: sent as the envelope's errcode / errmsg. */
class ApiError(val code: Int, message: String) : Exception(message)

/**
 * Codes in the envelope, as the app's readers take them: 205 login expired, 206 and 210 too many code requests,
 * 207 practice error, 208 free questions used up; any other nonzero code is a plain failure.
 */
object Codes {
    const val OK = 0
    const val BAD_SIGN = 202
    const val BAD_PARAM = 204
    const val LOGIN_EXPIRED = 205
    const val TOO_OFTEN = 206
    const val PRACTICE_ERROR = 207
    const val FREE_USED_UP = 208
    const val WRONG_CODE = 209
    const val BAD_ACCOUNT = 203
    const val NOT_PAID = 211
}

object Wire {
    /** Output JSON; like the app's signer, without HTML escaping. */
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** The app's settings resource, where sign_secret and user_key_secret are declared. */
    fun settingsFile(): File = File(System.getProperty("backend.settings", "src/main/res/values/settings.xml"))

    /** Reads one string resource from [file]; null when the file or the name is missing. */
    fun readSetting(file: File, name: String): String? {
        if (!file.isFile) return null
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
        val nodes = doc.getElementsByTagName("string")
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node.attributes?.getNamedItem("name")?.nodeValue == name) return node.textContent.trim()
        }
        return null
    }

    /**
     * The app's signature: SHA-1 over the JSON of the signed fields in key order, then the secret,
     * then (timestamps - 1); written as lower-case hex. The signed fields are every body field but
     * "timestamps" and "sign" (the app signs exactly the bean's other fields).
     */
    fun expectedSign(body: JsonObject, secret: String): String {
        val fields = TreeMap<String, JsonElement>()
        for ((key, value) in body.entrySet()) if (key != "timestamps" && key != "sign") fields[key] = value
        val timestamps = body.get("timestamps")?.asLong ?: 0L
        val text = gson.toJson(fields) + secret + (timestamps - 1L)
        val digest = MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }

    fun checkSign(body: JsonObject, secret: String) {
        val timestamps = body.get("timestamps")
        val sign = body.get("sign")
        if (timestamps == null || !timestamps.isJsonPrimitive || !timestamps.asJsonPrimitive.isNumber ||
            sign == null || !sign.isJsonPrimitive
        ) throw ApiError(Codes.BAD_SIGN, "timestamps and sign are required")
        if (!sign.asString.equals(expectedSign(body, secret), ignoreCase = true)) {
            throw ApiError(Codes.BAD_SIGN, "signature mismatch")
        }
    }

    /**
     * Reverses RequestSigner.encrypt: AES/ECB with PKCS#7 padding (the JDK calls it PKCS5Padding
     * for AES), key = first 16 bytes of SHA-256 of the key text, Base64 without wrapping.
     */
    fun decryptUserKey(userKey: String, keyText: String): String {
        try {
            val key = MessageDigest.getInstance("SHA-256").digest(keyText.toByteArray(Charsets.UTF_8)).copyOf(16)
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
            return String(cipher.doFinal(Base64.getMimeDecoder().decode(userKey)), Charsets.UTF_8)
        } catch (e: Exception) {
            throw ApiError(Codes.BAD_PARAM, "user_key cannot be decrypted")
        }
    }

    /** The same encryption as the app, for tests that build requests themselves. */
    fun encryptUserKey(account: String, keyText: String): String {
        val key = MessageDigest.getInstance("SHA-256").digest(keyText.toByteArray(Charsets.UTF_8)).copyOf(16)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(account.toByteArray(Charsets.UTF_8)))
    }

    fun parseJson(bytes: ByteArray): JsonObject {
        val text = String(bytes, Charsets.UTF_8)
        return try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw ApiError(Codes.BAD_PARAM, "body is not a JSON object")
        }
    }

    /** One part of a multipart/form-data body. */
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: throw ApiError(Codes.BAD_PARAM, "multipart boundary missing")
        val opening = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        val between = ("\r\n--$boundary").toByteArray(Charsets.ISO_8859_1)
        val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var pos = indexOf(body, opening, 0)
        if (pos < 0) return parts
        pos += opening.size
        while (pos + 1 < body.size && !(body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte())) {
            pos += 2 // CRLF after the boundary
            val end = indexOf(body, headerEnd, pos)
            if (end < 0) break
            val headers = String(body, pos, end - pos, Charsets.UTF_8)
            val start = end + headerEnd.size
            val next = indexOf(body, between, start)
            if (next < 0) break
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val type = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            parts += Part(
                Regex("[; ]name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "",
                Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                type,
                body.copyOfRange(start, next)
            )
            pos = next + between.size
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    /** The reply every reader of the app parses: errcode, data, errmsg. */
    fun envelope(code: Int, data: Any?, message: String): Map<String, Any?> =
        linkedMapOf("errcode" to code, "data" to data, "errmsg" to message)
}
