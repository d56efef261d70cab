// Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
// (JDK com.sun.net.httpserver), one handler per method of app.api.ApiService and
// app.api.ChatApiService, state in memory (Store.kt), the AI answer a plain stand-in computed from
// the question's text (Tutor.kt), images and pages in Media.kt, signature and envelope in Wire.kt.
// Tests and the README's start command call Backend.start() / Backend.stop(); the app reaches it at
// the string resource base_url.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object Backend {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The state; a new, empty one at every start. */
    @JvmStatic
    var store = Store()
        private set

    /** Secrets of the request signer; read from the app's settings resource at start when not set. */
    @JvmStatic
    var signSecret: String? = null

    @JvmStatic
    var userKeySecret: String? = null

    /** Questions a user without VIP may ask (uploads, text questions, practice, suggestions). */
    @JvmStatic
    var freeQuestions = 5

    /** Pause between the parts of a streamed answer. */
    @JvmStatic
    var chunkDelayMillis = 0L

    /** Test hook: the next this many chat requests (/chat/send, /chat/regenerate) fail as a server error (500). */
    @JvmStatic
    @Volatile
    var failNextChats = 0

    /** Test hook: the next image upload (/problem/upload_image) is refused with this code (0: none). */
    @JvmStatic
    @Volatile
    var refuseNextUpload = 0

    /** A new code for the same account is refused (206) within this time. */
    @JvmStatic
    var codeResendSeconds = 60L

    @JvmStatic
    var codeValidSeconds = 600L

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 18080) {
        stop()
        store = Store()
        failNextChats = 0
        refuseNextUpload = 0
        val settings = Wire.settingsFile()
        if (signSecret == null) signSecret = Wire.readSetting(settings, "sign_secret") ?: ""
        if (userKeySecret == null) userKeySecret = Wire.readSetting(settings, "user_key_secret") ?: ""
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange ->
            try {
                serve(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        executor = pool
        println("[backend] listening on http://127.0.0.1:${http.address.port}/")
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Runs the server alone: `java -cp <class path> backend.Backend [port]`. */
    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toIntOrNull() ?: 18080)
        Thread.currentThread().join()
    }

    /**
     * A sign-in token in the form user/login_google and user/login_facebook accept: JWT-shaped,
     * "header.payload.", the payload naming the account in "email" and "sub"; not signed. The sign-in
     * stand-ins hand the app this token.
     */
    @JvmStatic
    fun signInToken(email: String, sub: String): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val payload = Wire.gson.toJson(linkedMapOf("email" to email, "sub" to sub))
        // Google ID tokens are JWTs signed with RS256 that also carry claims such as iss, aud and
        // exp. This one has the header {"alg":"none"}, an empty third part, and only email and sub
        // in its payload. Only a server that reads the payload without checking it, as loginWith
        // does, accepts it.
        return b64.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + b64.encodeToString(payload.toByteArray(Charsets.UTF_8)) + "."
    }

    /** The last verify code "sent" to [account] (as typed in the app), or null. */
    @JvmStatic
    fun lastCode(account: String): String? = synchronized(store) { store.codes[normalize(account)]?.code }

    /** Test hook: [account] (an e-mail address) logged in as after a code login; returns its new token. */
    @JvmStatic
    fun logIn(account: String): String = synchronized(store) {
        (logon(store.account("email", normalize(account), ""), "") as Map<*, *>)["token"] as String
    }

    /** Declares a Play purchase token verified, so pay/google_verify accepts it once. */
    @JvmStatic
    fun verifyPurchase(purchaseToken: String) = synchronized(store) { store.verifiedPurchases += purchaseToken }

    @JvmStatic
    fun feedback(): List<Feedback> = synchronized(store) { store.feedback.toList() }

    @JvmStatic
    fun traces(): List<TraceReport> = synchronized(store) { store.traces.toList() }

    @JvmStatic
    fun orders(): List<Order> = synchronized(store) { store.orders.toList() }

    /** The account logged in with [account] (e-mail, phone, or the Google/Facebook account), or null. */
    @JvmStatic
    fun user(account: String): User? = synchronized(store) { store.users.values.firstOrNull { it.account == normalize(account) } }

    @JvmStatic
    fun problems(account: String): List<Problem> = synchronized(store) { user(account)?.let { store.problemsOf(it) } ?: listOf() }

    // ---- plumbing ----

    class Call(val body: JsonObject, val parts: List<Wire.Part>, val base: String, val user: User?) {
        fun str(name: String): String {
            val e = body.get(name)
            if (e == null || e.isJsonNull || !e.isJsonPrimitive) throw ApiError(Codes.BAD_PARAM, "$name is required")
            return e.asString
        }

        fun int(name: String): Int = try {
            str(name).toInt()
        } catch (e: NumberFormatException) {
            throw ApiError(Codes.BAD_PARAM, "$name must be a number")
        }

        fun me(): User = user ?: throw ApiError(Codes.LOGIN_EXPIRED, "login expired")
    }

    /** A streamed chat answer: begin, one chunk per line of [text], then the result. */
    class Streamed(val problemId: Long, val chatId: String, val task: String, val text: String, val userId: Long)

    private class Route(val auth: Boolean, val empty: (Call?) -> Any?, val stream: Boolean, val handle: (Call) -> Any?)

    private val NOTHING: (Call?) -> Any? = { "" }
    private val LIST: (Call?) -> Any? = { listOf<Any>() }
    private val MESSAGE: (Call?) -> Any? = { c -> message(0L, "", "", c?.user?.id ?: 0L) }

    private val routes: Map<String, Route> = mapOf(
        "/user/send_verify_code" to Route(false, NOTHING, false) { sendVerifyCode(it) },
        "/user/login" to Route(false, { logonBean(null) }, false) { login(it) },
        "/user/login_google" to Route(false, { logonBean(null) }, false) { loginWith(it, "google") },
        "/user/login_facebook" to Route(false, { logonBean(null) }, false) { loginWith(it, "facebook") },
        "/user/logout" to Route(true, NOTHING, false) { it.me().token = null; it.me().currentProblem = null; "" },
        "/user/delete" to Route(true, NOTHING, false) { store.deleteUser(it.me()); "" },
        "/user/link" to Route(true, NOTHING, false) { linkUser(it) },
        "/user/vip_info" to Route(true, { vipInfo(null) }, false) { vipInfo(it.me()) },
        "/user/learn_information" to Route(true, { learnInfo(null) }, false) { learnInfo(it.me()) },
        "/info/general" to Route(false, NOTHING, false) { generalInfo(it) },
        "/pay/package_list" to Route(false, LIST, false) { packages() },
        "/pay/alipay" to Route(true, NOTHING, false) { alipay(it) },
        "/pay/google_verify" to Route(true, { vipInfo(null) }, false) { googleVerify(it) },
        "/share/qrcode" to Route(true, { mapOf("qrcode_url" to "", "url" to "") }, false) { shareQrCode(it) },
        "/feedback/submit" to Route(false, NOTHING, false) { submitFeedback(it) },
        "/trace/error" to Route(false, NOTHING, false) {
            store.traces += TraceReport(it.user?.id, it.str("info"), it.str("error_time"), store.now()); ""
        },
        "/chat/send" to Route(true, MESSAGE, true) { sendChat(it) },
        "/chat/regenerate" to Route(true, MESSAGE, true) { regenerate(it) },
        "/chat/rate" to Route(true, NOTHING, false) { rate(it) },
        "/problem/upload_image" to Route(true, MESSAGE, false) { uploadImage(it) },
        "/problem/subjects" to Route(true, LIST, false) { c -> subjectList(store.problemsOf(c.me()).map { it.subjectId }) },
        "/point/subjects" to Route(true, LIST, false) { c -> subjectList(store.problemsOf(c.me()).flatMap { p -> p.pointIds.map { Tutor.point(it)!!.subjectId } }) },
        "/problem/list" to Route(true, LIST, false) { history(it) },
        "/problem/suggestions" to Route(true, MESSAGE, false) { suggestion(it) },
        "/problem/delete" to Route(true, NOTHING, false) { deleteProblem(it) },
        "/problem/delete_all" to Route(true, NOTHING, false) { c ->
            store.problems.values.removeIf { it.userId == c.me().id }; c.me().currentProblem = null; ""
        },
        "/point/list" to Route(true, LIST, false) { learnPoints(it) },
        "/point/practice" to Route(true, MESSAGE, false) { practice(it) }
    )

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${server?.address?.port}") + "/"
        if (exchange.requestMethod == "GET") return serveGet(exchange, path, base)
        val route = routes[path] ?: return send(exchange, 404, "text/plain", "no such endpoint".toByteArray())
        if (exchange.requestMethod != "POST") return send(exchange, 405, "text/plain", "POST only".toByteArray())
        var call: Call? = null
        val reply: Any? = try {
            val bytes = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val parts = if (type.startsWith("multipart/", true)) Wire.parseMultipart(bytes, type) else listOf()
            val body = if (parts.isEmpty()) Wire.parseJson(bytes)
            else Wire.parseJson(parts.firstOrNull { it.name == "datas" }?.bytes ?: throw ApiError(Codes.BAD_PARAM, "datas part is required"))
            Wire.checkSign(body, signSecret ?: "")
            synchronized(store) {
                val user = store.userByToken(exchange.requestHeaders.getFirst("token"))
                call = Call(body, parts, base, user)
                if (route.auth && user == null) throw ApiError(Codes.LOGIN_EXPIRED, "login expired")
                if (path.startsWith("/chat/") && route.stream && failNextChats > 0) {
                    failNextChats--
                    throw ApiError(500, "server error")
                }
                user?.activeMinutes?.add(System.currentTimeMillis() / 60_000L)
                route.handle(call!!)
            }
        } catch (e: ApiError) {
            e
        } catch (e: Exception) {
            e.printStackTrace()
            ApiError(500, "server error: $e")
        }
        when {
            reply is ApiError && route.stream -> sendLines(exchange, listOf(
                linkedMapOf("event" to "result", "task" to "") + Wire.envelope(reply.code, synchronized(store) { route.empty(call) }, reply.message ?: "")
            ))
            reply is ApiError -> sendJson(exchange, Wire.envelope(reply.code, synchronized(store) { route.empty(call) }, reply.message ?: ""))
            reply is Streamed -> sendLines(exchange, streamLines(reply))
            reply is List<*> && route.stream -> sendLines(exchange, reply)
            else -> sendJson(exchange, Wire.envelope(Codes.OK, reply, "success"))
        }
    }

    private fun streamLines(s: Streamed): List<Any> {
        val lines = ArrayList<Any>()
        lines += linkedMapOf("event" to "begin", "problem_id" to s.problemId, "chat_id" to s.chatId)
        val pieces = s.text.split(Regex("(?<=\n)")).filter { it.isNotEmpty() }
        pieces.forEachIndexed { i, piece ->
            lines += linkedMapOf("event" to "chunk", "problem_id" to s.problemId, "chat_id" to s.chatId, "content" to piece, "done" to (i == pieces.size - 1))
        }
        val data = synchronized(store) { message(s.problemId, s.text, s.chatId, s.userId) }
        lines += linkedMapOf("event" to "result", "task" to s.task) + Wire.envelope(Codes.OK, data, "success")
        return lines
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendJson(exchange: HttpExchange, value: Any?) =
        send(exchange, 200, "application/json; charset=utf-8", Wire.gson.toJson(value).toByteArray(Charsets.UTF_8))

    /** One JSON object a line, each written and flushed as it is ready. */
    private fun sendLines(exchange: HttpExchange, lines: List<Any?>) {
        exchange.responseHeaders.set("Content-Type", "application/x-ndjson; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            lines.forEachIndexed { i, line ->
                if (i > 0 && chunkDelayMillis > 0) Thread.sleep(chunkDelayMillis)
                out.write((Wire.gson.toJson(line) + "\n").toByteArray(Charsets.UTF_8))
                out.flush()
            }
        }
    }

    private fun serveGet(exchange: HttpExchange, path: String, base: String) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val png = "image/png"
        Regex("/files/image/(\\d+)").matchEntire(path)?.let { m ->
            val image = synchronized(store) { store.images[m.groupValues[1].toLong()] } ?: return send(exchange, 404, "text/plain", "no such image".toByteArray())
            return send(exchange, 200, image.contentType, image.bytes)
        }
        Regex("/files/qr/share/([A-Za-z0-9]+)\\.png").matchEntire(path)?.let { m ->
            synchronized(store) { store.userByShareCode(m.groupValues[1]) } ?: return send(exchange, 404, "text/plain", "no such code".toByteArray())
            return send(exchange, 200, png, Media.qrPng(inviteUrl(base, m.groupValues[1]), 360))
        }
        Regex("/files/qr/wechat@([23])x\\.png").matchEntire(path)?.let { m ->
            return send(exchange, 200, png, Media.qrPng(base + "pages/wechat-group.html", 120 * m.groupValues[1].toInt()))
        }
        Regex("/files/art/([a-z0-9]+)@([123])x\\.png").matchEntire(path)?.let { m ->
            if (Media.hasArt(m.groupValues[1])) return send(exchange, 200, png, Media.artPng(m.groupValues[1], m.groupValues[2].toInt()))
        }
        Regex("/files/art/([a-z0-9]+)\\.svg").matchEntire(path)?.let { m ->
            if (Media.hasArt(m.groupValues[1])) return send(exchange, 200, "image/svg+xml", Media.artSvg(m.groupValues[1]).toByteArray())
        }
        if (path == "/pages/affiliate-info") {
            val info = synchronized(store) {
                store.userByToken(query["token"])?.let { u ->
                    mapOf("share_code" to u.shareCode, "url" to inviteUrl(base, u.shareCode), "invited" to store.users.values.count { it.invitedBy == u.id })
                }
            } ?: return send(exchange, 403, "application/json", "{}".toByteArray())
            return sendJson(exchange, info)
        }
        if (path.startsWith("/pages/")) {
            Media.page(path.removePrefix("/pages/"), query)?.let { return send(exchange, 200, "text/html; charset=utf-8", it.toByteArray(Charsets.UTF_8)) }
        }
        send(exchange, 404, "text/plain", "not found".toByteArray())
    }

    // ---- accounts ----

    /** E-mail addresses in lower case; phone numbers without spaces, dashes and brackets. */
    private fun normalize(account: String): String {
        val a = account.trim()
        return if (a.contains('@')) a.lowercase() else a.replace(Regex("[\\s\\-()]"), "")
    }

    private fun sendVerifyCode(c: Call): Any {
        val kind = c.str("login_type")
        val account = normalize(Wire.decryptUserKey(c.str("user_key"), userKeySecret ?: ""))
        val valid = when (kind) {
            "email" -> Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(account)
            "phone" -> Regex("\\+?[0-9]{6,15}").matches(account)
            else -> throw ApiError(Codes.BAD_PARAM, "login_type must be email or phone")
        }
        if (!valid) throw ApiError(Codes.BAD_ACCOUNT, "invalid $kind")
        val now = store.now()
        store.codes[account]?.let { if (now - it.sentAt < codeResendSeconds * 1000) throw ApiError(Codes.TOO_OFTEN, "too many requests") }
        val code = store.newCode()
        store.codes[account] = SentCode(code, kind, c.body.get("share_code")?.takeIf { it.isJsonPrimitive }?.asString ?: "", now)
        println("[backend] verify code for $kind $account: $code")
        return ""
    }

    private fun login(c: Call): Any {
        val account = normalize(Wire.decryptUserKey(c.str("user_key"), userKeySecret ?: ""))
        val code = c.str("code").trim()
        val sent = store.codes[account]
        if (sent == null || store.now() - sent.sentAt > codeValidSeconds * 1000) throw ApiError(Codes.WRONG_CODE, "verify code expired, request a new one")
        if (sent.code != code) {
            if (++sent.tries >= 5) store.codes.remove(account)
            throw ApiError(Codes.WRONG_CODE, "wrong verify code")
        }
        store.codes.remove(account)
        return logon(store.account(sent.kind, account, sent.shareCode), c.str("equipment_id"))
    }

    /**
     * Google / Facebook sign-in. The token is not checked with Google or Facebook (their SDKs are
     * stand-ins): a JWT-shaped token "header.payload.signature" gives the account from the payload's
     * "email" (else "sub"); any other token is itself the account id.
     */
    private fun loginWith(c: Call, kind: String): Any {
        val token = c.str("token").trim()
        if (token.isEmpty()) throw ApiError(Codes.BAD_PARAM, "token is required")
        val parts = token.split('.')
        val account = if (parts.size == 3) {
            val payload = try {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                throw ApiError(Codes.BAD_PARAM, "token payload is not readable")
            }
            (payload.get("email") ?: payload.get("sub"))?.asString ?: throw ApiError(Codes.BAD_PARAM, "token names no account")
        } else token
        val shareCode = c.body.get("share_code")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        return logon(store.account(kind, normalize(account), shareCode), c.str("equipment_id"))
    }

    private fun logon(user: User, equipmentId: String): Any {
        user.token = store.newToken()
        user.equipmentId = equipmentId
        user.currentProblem = null
        user.activeMinutes += System.currentTimeMillis() / 60_000L
        return logonBean(user)
    }

    private fun logonBean(user: User?): Any = linkedMapOf(
        "token" to (user?.token ?: ""), "contact" to (user?.account ?: ""), "user_id" to (user?.id ?: 0L),
        "vip" to (user?.vip(System.currentTimeMillis()) ?: false), "once_vip" to (user?.onceVip ?: false),
        "expiration_time" to store.formatTime(user?.vipUntil ?: 0L)
    )

    private fun linkUser(c: Call): Any {
        val me = c.me()
        val inviter = store.userByShareCode(c.str("share_code").trim()) ?: throw ApiError(Codes.BAD_PARAM, "unknown share code")
        if (inviter.id == me.id) throw ApiError(Codes.BAD_PARAM, "own share code")
        if (me.invitedBy != null && me.invitedBy != inviter.id) throw ApiError(Codes.BAD_PARAM, "already linked")
        store.link(me, inviter)
        return ""
    }

    private fun remaining(user: User) = maxOf(0, freeQuestions - user.questionsUsed)

    private fun vipInfo(user: User?): Any = linkedMapOf(
        "vip" to (user?.vip(System.currentTimeMillis()) ?: false), "once_vip" to (user?.onceVip ?: false),
        "expiration_time" to store.formatTime(user?.vipUntil ?: 0L), "chat_times" to (user?.let { remaining(it) } ?: 0),
        "is_ambassador" to (user?.ambassador ?: false), "can_redeem_code" to (user?.canRedeemCode ?: false)
    )

    private fun learnInfo(user: User?): Any {
        val (today, week, days) = if (user == null) Triple(0, 0, 0) else store.learnFigures(user, System.currentTimeMillis())
        return linkedMapOf("today" to today, "7day" to week, "total_login_days" to days)
    }

    // ---- info, packages, payment, share, feedback ----

    private val soulSoups = listOf(
        "Every question you ask is a step forward.",
        "Mistakes are proof that you are trying.",
        "Small steps every day add up to big results.",
        "Understanding beats memorising.",
        "The best way to learn is to explain it to someone else.",
        "Practice does not make perfect; practice makes progress.",
        "Curiosity is the engine of learning."
    )

    private fun art(base: String, name: String) =
        linkedMapOf("svg" to "${base}files/art/$name.svg", "x2" to "${base}files/art/$name@2x.png", "x3" to "${base}files/art/$name@3x.png")

    private fun generalInfo(c: Call): Any = when (c.str("info_type")) {
        "soul_soup" -> soulSoups[Instant.now().atOffset(ZoneOffset.UTC).dayOfYear % soulSoups.size]
        "share_info" -> linkedMapOf("x2" to "${c.base}files/art/poster@2x.png", "x3" to "${c.base}files/art/poster@3x.png", "svg" to "${c.base}files/art/share.svg")
        "practice_info" -> linkedMapOf("title1" to "Practice makes progress", "title2" to "Try a similar question", "desc" to "Practise the knowledge points of this question with a new problem.")
        "image_plus" -> listOf(art(c.base, "plus1"), art(c.base, "plus2"))
        "weixin" -> linkedMapOf("svg" to "${c.base}files/art/wechat.svg", "x2" to "${c.base}files/qr/wechat@2x.png", "x3" to "${c.base}files/qr/wechat@3x.png")
        "pai_plus" -> PACKAGES.mapIndexed { i, p ->
            linkedMapOf("package_id" to p.id.toString(), "title" to p.title, "title_img" to art(c.base, "pai${i + 1}"), "desc" to p.describe)
        }
        else -> throw ApiError(Codes.BAD_PARAM, "unknown info_type")
    }

    private class Package(val id: Int, val title: String, val describe: String, val price: String, val days: Long)

    private val PACKAGES = listOf(
        Package(1, "VIP 1 month", "Unlimited questions for 30 days", "30.00", 30),
        Package(2, "VIP 1 year", "Unlimited questions for 365 days", "198.00", 365)
    )

    private fun packages(): Any = PACKAGES.map {
        linkedMapOf("package_id" to it.id, "title" to it.title, "describe" to it.describe, "price" to "¥" + it.price, "offerToken" to "")
    }

    /** An Alipay app-pay order string for the package; the payment itself never completes here. */
    private fun alipay(c: Call): Any {
        val p = PACKAGES.firstOrNull { it.id == c.int("package_id") } ?: throw ApiError(Codes.BAD_PARAM, "unknown package")
        val now = store.now()
        val order = Order("O$now${c.me().id}", c.me().id, p.id, p.price, now)
        store.orders += order
        val content = Wire.gson.toJson(linkedMapOf("out_trade_no" to order.id, "total_amount" to p.price, "subject" to p.title, "product_code" to "QUICK_MSECURITY_PAY"))
        // An Alipay app-pay order string built by a merchant server also carries app_id, version,
        // sign_type and a sign over the other fields. This one has only method, charset, timestamp
        // and biz_content, and nothing in it is signed, so it passes on just the order id, amount
        // and title.
        return "method=alipay.trade.app.pay&charset=utf-8&timestamp=" + store.formatTime(now) +
            "&biz_content=" + java.net.URLEncoder.encode(content, "UTF-8")
    }

    private fun googleVerify(c: Call): Any {
        val me = c.me()
        val token = c.str("token")
        val plan = c.str("subscription_id")
        // Real Google Play purchases are checked against the Google Play Developer API. Here a
        // token counts as paid only once verifyPurchase has put it in store.verifiedPurchases. If
        // its owner sends the same token again, the reply is vipInfo with no time added.
        if (token !in store.verifiedPurchases) throw ApiError(Codes.NOT_PAID, "purchase not verified")
        store.usedPurchases[token]?.let { if (it != me.id) throw ApiError(Codes.NOT_PAID, "purchase belongs to another account") }
        if (store.usedPurchases[token] == null) {
            store.usedPurchases[token] = me.id
            // Google Play reports a subscription's own expiry time, but here the length comes from
            // subscription_id alone. An id containing "year" (any case) adds 365 days, else one
            // containing "week" adds 7, else 30. The days count from the later of now and the
            // current vipUntil. For example, a member with 10 days left who buys "vip_yearly" ends
            // up with 375.
            val days = if (plan.contains("year", true)) 365L else if (plan.contains("week", true)) 7L else 30L
            me.vipUntil = maxOf(me.vipUntil, System.currentTimeMillis()) + days * 86_400_000L
            me.onceVip = true
        }
        return vipInfo(me)
    }

    private fun inviteUrl(base: String, code: String) = "${base}pages/invite.html?code=$code"

    private fun shareQrCode(c: Call): Any =
        linkedMapOf("qrcode_url" to "${c.base}files/qr/share/${c.me().shareCode}.png", "url" to inviteUrl(c.base, c.me().shareCode))

    private fun submitFeedback(c: Call): Any {
        val content = c.str("content")
        if (content.isBlank()) throw ApiError(Codes.BAD_PARAM, "content is required")
        val images = c.parts.filter { it.fileName != null }.take(3).map { storeImage(c.user, it) }
        store.feedback += Feedback(c.user?.id, content, images, store.now())
        return ""
    }

    private fun storeImage(user: User?, part: Wire.Part): StoredImage {
        val b = part.bytes
        val type = when {
            b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
            b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
            else -> part.contentType?.takeIf { !it.contains('*') } ?: "application/octet-stream"
        }
        val image = StoredImage(store.newId(), user?.id, part.fileName ?: "", type, b)
        store.images[image.id] = image
        return image
    }

    // ---- questions and chat ----

    private fun message(problemId: Long, text: String, chatId: String, userId: Long): Any = linkedMapOf(
        "message_id" to 0, "problem_id" to problemId, "problem" to text, "chat_id" to chatId, "message_type" to 1,
        "message_share_type" to 0, "choosedAnswerInMessage" to "", "messageUserID" to userId,
        // On the server's own clock: under Robolectric the app's clock stands still between idles, and the
        // chat tells its messages apart by messageTime.
        "isBrokenMessage" to false, "messageTime" to maxOf(store.now(), Instant.now().toEpochMilli())
    )

    /** A new question for [user], counted against the free questions unless VIP. */
    private fun newProblem(user: User, text: String, imageIds: List<Long>, source: String): Problem {
        if (!user.vip(System.currentTimeMillis()) && user.questionsUsed >= freeQuestions) {
            throw ApiError(Codes.FREE_USED_UP, "free questions used up")
        }
        val reading = Tutor.read(text)
        val p = Problem(store.newId(), user.id, text, reading.subjectId, reading.pointIds, imageIds, store.now(), source)
        store.problems[p.id] = p
        user.questionsUsed++
        user.currentProblem = p.id
        return p
    }

    private fun current(user: User): Problem? = user.currentProblem?.let { store.problems[it] }

    private fun newChat(p: Problem, input: String, answer: String): Chat {
        val chat = Chat("c" + store.newId(), input, answer, store.now())
        p.chats += chat
        return chat
    }

    private fun sendChat(c: Call): Any {
        val me = c.me()
        val input = c.str("input")
        return when (input) {
            "+=end problem=+" -> {
                val p = current(me)
                p?.finished = true
                me.currentProblem = null
                listOf(linkedMapOf("event" to "result", "task" to "problem_finish") + Wire.envelope(Codes.OK, message(p?.id ?: 0L, "", "", me.id), "success"))
            }
            "+=direct get answer=+" -> {
                val p = current(me) ?: throw ApiError(Codes.BAD_PARAM, "no current question")
                if (!p.solvedByUser) p.answerShown = true
                val chat = newChat(p, input, Tutor.answer(p.text, 0))
                Streamed(p.id, chat.id, "problem_answer", chat.answer, me.id)
            }
            else -> {
                if (input.isBlank()) throw ApiError(Codes.BAD_PARAM, "input is empty")
                val open = current(me)
                if (open == null) {
                    val p = newProblem(me, input, listOf(), "text")
                    p.answerShown = true
                    val chat = newChat(p, input, Tutor.answer(input, 0))
                    Streamed(p.id, chat.id, "problem_answer", chat.answer, me.id)
                } else {
                    val reply = Tutor.reply(open.text, input, open.hints++)
                    if (reply.correct && !open.answerShown) open.solvedByUser = true
                    val chat = newChat(open, input, reply.text)
                    Streamed(open.id, chat.id, "problem_chat", chat.answer, me.id)
                }
            }
        }
    }

    /** A new answer to the last chat of the current (else the latest) question. */
    private fun regenerate(c: Call): Any {
        val me = c.me()
        val p = current(me) ?: store.problemsOf(me).firstOrNull { it.chats.isNotEmpty() } ?: throw ApiError(Codes.BAD_PARAM, "nothing to regenerate")
        val last = p.chats.lastOrNull() ?: throw ApiError(Codes.BAD_PARAM, "nothing to regenerate")
        p.regenerations++
        val followUp = last.input != "+=direct get answer=+" && last.input != p.text
        val text = if (followUp) Tutor.reply(p.text, last.input, p.hints++).text else Tutor.answer(p.text, p.regenerations)
        val chat = newChat(p, last.input, text)
        return Streamed(p.id, chat.id, if (followUp) "problem_chat" else "problem_answer", text, me.id)
    }

    private fun rate(c: Call): Any {
        val score = c.int("score")
        if (score < 0 || score > 10) throw ApiError(Codes.BAD_PARAM, "score out of range")
        val chat = store.chat(c.me(), c.str("chat_id")) ?: throw ApiError(Codes.BAD_PARAM, "no such answer")
        chat.score = score
        return ""
    }

    private fun uploadImage(c: Call): Any {
        val me = c.me()
        refuseNextUpload.let { if (it != 0) { refuseNextUpload = 0; throw ApiError(it, "upload refused") } }
        val part = c.parts.firstOrNull { it.fileName != null && it.name != "datas" } ?: throw ApiError(Codes.BAD_PARAM, "image part is required")
        if (part.bytes.isEmpty()) throw ApiError(Codes.BAD_PARAM, "image is empty")
        val text = Tutor.readImage(part.bytes, part.fileName ?: "") ?: throw ApiError(Codes.BAD_PARAM, "image cannot be read")
        if (!me.vip(System.currentTimeMillis()) && me.questionsUsed >= freeQuestions) throw ApiError(Codes.FREE_USED_UP, "free questions used up")
        val image = storeImage(me, part)
        val p = newProblem(me, text, listOf(image.id), "image")
        return message(p.id, p.text, "", me.id)
    }

    private fun subjectList(ids: List<Int>): Any =
        ids.distinct().sorted().map { linkedMapOf("subject_id" to it, "subject" to Tutor.subject(it)!!.name) }

    private fun <T> page(items: List<T>, c: Call): List<T> {
        val size = c.int("page_size").let { if (it <= 0) 20 else minOf(it, 100) }
        val no = maxOf(1, c.int("page_no"))
        return items.drop((no - 1) * size).take(size)
    }

    private fun history(c: Call): Any {
        val subject = c.int("subject_id")
        val list = store.problemsOf(c.me()).filter { subject == 0 || it.subjectId == subject }
        return page(list, c).map { p ->
            linkedMapOf(
                "problem_id" to p.id, "problem" to p.text, "subject" to Tutor.subject(p.subjectId)!!.name,
                "knowledge_points" to p.pointIds.map { Tutor.point(it)!!.name },
                "problem_images" to p.imageIds.map { "${c.base}files/image/$it" }, "create_at" to store.formatTime(p.createdAt)
            )
        }
    }

    private fun deleteProblem(c: Call): Any {
        val me = c.me()
        val id = c.int("problem_id").toLong()
        val p = store.problems[id]?.takeIf { it.userId == me.id } ?: throw ApiError(Codes.BAD_PARAM, "no such question")
        store.problems.remove(p.id)
        if (me.currentProblem == p.id) me.currentProblem = null
        return ""
    }

    /** Per knowledge point: how many of the user's questions had it, and how many the user solved. */
    private fun pointStats(user: User): List<Triple<Tutor.Point, Int, Int>> {
        val problems = store.problemsOf(user)
        return problems.flatMap { it.pointIds }.distinct().sorted().map { id ->
            val with = problems.filter { id in it.pointIds }
            Triple(Tutor.point(id)!!, with.size, with.count { it.solvedByUser })
        }
    }

    private fun learnPoints(c: Call): Any {
        val subject = c.int("subject_id")
        val list = pointStats(c.me()).filter { subject == 0 || it.first.subjectId == subject }
        return page(list, c).map { (point, total, solved) ->
            linkedMapOf("subject_id" to point.subjectId, "point_id" to point.id, "point" to point.name, "accuracy" to "${solved * 100 / total}%")
        }
    }

    private fun practiceProblem(me: User, point: Tutor.Point, source: String): Any {
        val text = Tutor.practice(point, me.id * 7919L + me.practiceCount)
        val p = newProblem(me, text, listOf(), source)
        me.practiceCount++
        return message(p.id, p.text, "", me.id)
    }

    private fun practice(c: Call): Any {
        val point = Tutor.point(c.int("point_id")) ?: throw ApiError(Codes.PRACTICE_ERROR, "no such knowledge point")
        val subject = c.int("subject_id")
        if (subject != 0 && subject != point.subjectId) throw ApiError(Codes.PRACTICE_ERROR, "the point is not in this subject")
        return practiceProblem(c.me(), point, "practice")
    }

    /** A practice problem on the user's weakest knowledge point (Addition for a new user). */
    private fun suggestion(c: Call): Any {
        val weakest = pointStats(c.me()).minWithOrNull(compareBy<Triple<Tutor.Point, Int, Int>> { it.third * 100 / it.second }.thenBy { it.second })
        return practiceProblem(c.me(), weakest?.first ?: Tutor.point(101)!!, "suggestion")
    }
}
