// Part of the stand-in for the app's backend server (see Backend.kt): the in-memory state. Accounts,
// tokens, verify codes, questions ("problems") with their chats, uploaded images, feedback, error
// reports and orders. Nothing is persisted; Backend.start() begins with an empty store.
package backend

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TreeSet

class User(val id: Long, val kind: String, val account: String) {
    var token: String? = null
    var equipmentId: String = ""
    var invitedBy: Long? = null
    val shareCode: String = "S" + (id + 100000L).toString(36).uppercase()
    var vipUntil: Long = 0L
    var onceVip: Boolean = false
    var questionsUsed: Int = 0
    var practiceCount: Int = 0
    var currentProblem: Long? = null
    /** VIP info flags: a code can be redeemed until the account is linked through a share code; linking makes the inviter an ambassador. */
    var canRedeemCode: Boolean = true
    var ambassador: Boolean = false
    /** Minutes (since the epoch) in which the user made a request: the learning-time figures. */
    val activeMinutes = TreeSet<Long>()
    fun vip(now: Long) = vipUntil > now
}

class Chat(val id: String, val input: String, var answer: String, val time: Long) {
    var score: Int = 0
}

class Problem(
    val id: Long,
    val userId: Long,
    val text: String,
    val subjectId: Int,
    val pointIds: List<Int>,
    val imageIds: List<Long>,
    val createdAt: Long,
    /** "image", "text", "practice" or "suggestion". */
    val source: String
) {
    val chats = ArrayList<Chat>()
    /** The user asked for the answer before giving the right result. */
    var answerShown = false
    /** The user gave the right result in a follow-up. */
    var solvedByUser = false
    var finished = false
    var hints = 0
    var regenerations = 0
}

class StoredImage(val id: Long, val userId: Long?, val fileName: String, val contentType: String, val bytes: ByteArray)
class Feedback(val userId: Long?, val content: String, val images: List<StoredImage>, val time: Long)
class TraceReport(val userId: Long?, val info: String, val errorTime: String, val time: Long)
class Order(val id: String, val userId: Long, val packageId: Int, val amount: String, val time: Long)
class SentCode(val code: String, val kind: String, val shareCode: String, val sentAt: Long) {
    var tries = 0
}

class Store {
    private val random = SecureRandom()
    private var nextId = 1L
    private var lastTime = 0L

    val users = LinkedHashMap<Long, User>()
    val codes = HashMap<String, SentCode>()
    val problems = LinkedHashMap<Long, Problem>()
    val images = HashMap<Long, StoredImage>()
    val feedback = ArrayList<Feedback>()
    val traces = ArrayList<TraceReport>()
    val orders = ArrayList<Order>()
    /** Purchase tokens a test declared verified (Play Billing is not rebuilt). */
    val verifiedPurchases = HashSet<String>()
    val usedPurchases = HashMap<String, Long>()

    fun newId(): Long = nextId++

    /** Milliseconds, strictly increasing (the app tells messages apart by their time). */
    fun now(): Long {
        lastTime = maxOf(System.currentTimeMillis(), lastTime + 1)
        return lastTime
    }

    fun newToken(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return bytes.joinToString("") { String.format("%02x", it) }
    }

    fun newCode(): String = String.format("%06d", random.nextInt(1_000_000))

    fun userByToken(token: String?): User? =
        if (token.isNullOrBlank()) null else users.values.firstOrNull { it.token == token }

    fun userByAccount(kind: String, account: String): User? =
        users.values.firstOrNull { it.kind == kind && it.account == account }

    fun userByShareCode(code: String): User? = users.values.firstOrNull { it.shareCode.equals(code, ignoreCase = true) }

    /** The account for a login; a new one is made on first login. */
    fun account(kind: String, account: String, shareCode: String): User {
        userByAccount(kind, account)?.let { return it }
        val user = User(newId(), kind, account)
        users[user.id] = user
        if (shareCode.isNotBlank()) userByShareCode(shareCode)?.let { link(user, it) }
        return user
    }

    /** [user] linked through [inviter]'s share code. */
    fun link(user: User, inviter: User) {
        user.invitedBy = inviter.id
        user.canRedeemCode = false
        inviter.ambassador = true
    }

    fun deleteUser(user: User) {
        users.remove(user.id)
        problems.values.removeIf { it.userId == user.id }
        images.values.removeIf { it.userId == user.id }
        codes.remove(user.account)
    }

    fun problemsOf(user: User): List<Problem> = problems.values.filter { it.userId == user.id }.sortedByDescending { it.id }

    fun chat(user: User, chatId: String): Chat? =
        problemsOf(user).asSequence().flatMap { it.chats.asSequence() }.firstOrNull { it.id == chatId }

    fun formatTime(millis: Long): String =
        if (millis <= 0) "" else TIME.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC))

    /** Learning figures: minutes active today and in the last 7 days, and days with any activity. */
    fun learnFigures(user: User, now: Long): Triple<Int, Int, Int> {
        val today = LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneOffset.UTC)
        fun dayOf(minute: Long) = LocalDate.ofInstant(Instant.ofEpochSecond(minute * 60), ZoneOffset.UTC)
        val days = user.activeMinutes.map { dayOf(it) }
        return Triple(
            days.count { it == today },
            days.count { !it.isBefore(today.minusDays(6)) && !it.isAfter(today) },
            days.toSet().size
        )
    }

    companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
