// Part of the stand-in for the app's backend server (see Backend.kt): what it serves besides JSON.
// QR code images made with zxing (share / invite link, WeChat group link) as PNG, plain generated
// pictures and SVG icons for the info endpoints, and the HTML pages (privacy policy, user
// agreement, VIP terms, affiliate pages, invite landing page).
package backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Media {
    fun png(image: BufferedImage): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    /** A QR code of [text], [size] pixels square, black on white. */
    fun qrPng(text: String, size: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8"))
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        }
        return png(image)
    }

    /** Picture sizes (at scale 1) of the generated art, by name. */
    private val artSizes = mapOf(
        "poster" to (375 to 667), "share" to (120 to 120), "plus1" to (343 to 120), "plus2" to (343 to 120),
        "pai1" to (160 to 160), "pai2" to (160 to 160), "wechat" to (120 to 120)
    )

    fun hasArt(name: String) = name in artSizes

    /** A plain picture for [name]: a vertical gradient in the name's colours with a few rings. */
    fun artPng(name: String, scale: Int): ByteArray {
        val (w0, h0) = artSizes.getValue(name)
        val w = w0 * scale; val h = h0 * scale
        val hue = (name.hashCode() and 0xFFFF) / 65535f
        val top = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.95f)
        val bottom = java.awt.Color.HSBtoRGB((hue + 0.12f) % 1f, 0.6f, 0.75f)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) {
            val t = y.toFloat() / maxOf(1, h - 1)
            val rgb = mix(top, bottom, t)
            for (x in 0 until w) image.setRGB(x, y, rgb)
        }
        val ring = maxOf(2, scale * 2)
        for (k in 1..3) {
            val cx = w * k / 4; val cy = h / 2; val r = minOf(w, h) / (3 + k)
            for (y in maxOf(0, cy - r) until minOf(h, cy + r + 1)) for (x in maxOf(0, cx - r) until minOf(w, cx + r + 1)) {
                val d = Math.hypot((x - cx).toDouble(), (y - cy).toDouble())
                if (d <= r && d > r - ring) image.setRGB(x, y, 0xFFFFFF)
            }
        }
        return png(image)
    }

    private fun mix(a: Int, b: Int, t: Float): Int {
        fun ch(c: Int, s: Int) = (c shr s) and 0xFF
        fun m(s: Int) = (ch(a, s) + (ch(b, s) - ch(a, s)) * t).toInt().coerceIn(0, 255)
        return (m(16) shl 16) or (m(8) shl 8) or m(0)
    }

    fun artSvg(name: String): String {
        val hue = ((name.hashCode() and 0xFFFF) * 360L / 65535L)
        return """<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 48 48" width="48" height="48">""" +
            """<rect width="48" height="48" rx="10" fill="hsl($hue,60%,60%)"/>""" +
            """<circle cx="24" cy="24" r="12" fill="none" stroke="#fff" stroke-width="4"/></svg>"""
    }

    // ---- pages ----

    private fun page(title: String, lang: String, body: String) =
        "<!DOCTYPE html>\n<html lang=\"$lang\"><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>$title</title>" +
            "<style>body{font-family:sans-serif;margin:16px;line-height:1.5}h1{font-size:1.3em}</style></head>" +
            "<body><h1>$title</h1>\n$body\n</body></html>\n"

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private val privacyEn = """<p>This policy says which data the app uses and why.</p>
<ul><li><b>Account:</b> your e-mail address or phone number, or the account of the Google or Facebook sign-in you chose, to log you in.</li>
<li><b>Questions:</b> the photos and texts you send, and the answers, kept in your history until you delete them.</li>
<li><b>Device:</b> a device identifier sent at login, and error reports, to keep the service working.</li>
<li><b>Feedback:</b> the text and pictures you send us.</li></ul>
<p>You can delete single questions, your whole history, or your account in the app; deleting the account removes its data.</p>"""

    private val privacyZh = """<p>本政策说明应用使用哪些数据及其用途。</p>
<ul><li><b>账号：</b>您的邮箱或手机号，或您选择的 Google / Facebook 登录账号，用于登录。</li>
<li><b>题目：</b>您发送的照片和文字及解答，保存在历史记录中，直到您删除。</li>
<li><b>设备：</b>登录时发送的设备标识和错误报告，用于保障服务。</li>
<li><b>反馈：</b>您发送给我们的文字和图片。</li></ul>
<p>您可以在应用内删除单个题目、全部历史或账号；删除账号会删除其数据。</p>"""

    private val userEn = """<p>By using the app you agree to these terms.</p>
<ol><li>The answers are help for learning; check them before you rely on them.</li>
<li>Send only questions and pictures you may share; no unlawful or harmful content.</li>
<li>Free accounts can ask a limited number of questions; VIP gives unlimited questions while it is valid.</li>
<li>You may end your account at any time in the settings.</li></ol>"""

    private val userZh = """<p>使用本应用即表示您同意以下条款。</p>
<ol><li>解答仅供学习参考，请自行核对。</li>
<li>请只发送您有权分享的题目和图片，不得发送违法或有害内容。</li>
<li>免费账号可提问的次数有限；VIP 有效期内可不限次数提问。</li>
<li>您可以随时在设置中注销账号。</li></ol>"""

    private val vipEn = """<p>VIP is a subscription bought through Google Play (or a package paid with Alipay).</p>
<ul><li>While VIP is valid, questions are not counted against the free limit.</li>
<li>A subscription renews until you cancel it in Google Play; the expiry date shows on the "Me" tab.</li></ul>"""

    /** Affiliate page: reads the user from the app's "Android" interface and fetches the invite link. */
    private fun affiliate(lang: String, success: Boolean): String {
        val zh = lang != "en"
        val hk = lang == "zh-HK"
        val title = when {
            success && hk -> "已成為推廣大使"; success && zh -> "已成为推广大使"; success -> "You are an ambassador"
            hk -> "推廣大使"; zh -> "推广大使"; else -> "Become an ambassador"
        }
        val intro = when {
            hk -> "把邀請連結分享給同學，他們註冊時會與您的帳號關聯。"
            zh -> "把邀请链接分享给同学，他们注册时会与您的账号关联。"
            else -> "Share your invite link with classmates; when they sign up they are linked to your account."
        }
        val copy = if (hk) "複製連結" else if (zh) "复制链接" else "Copy link"
        val copied = if (hk) "已複製" else if (zh) "已复制" else "Copied"
        val back = if (hk) "返回" else if (zh) "返回" else "Back"
        return page(title, lang, """<p>$intro</p>
<p id="account"></p><p id="link"></p><p id="count"></p>
<button id="copy">$copy</button> <button id="back">$back</button>
<script>
var info = {};
try { info = JSON.parse(window.Android.getUserInfo()); } catch (e) {}
document.getElementById('account').textContent = info.acc_name || '';
var link = '';
if (info.token) {
  fetch('affiliate-info?token=' + encodeURIComponent(info.token)).then(function (r) { return r.json(); }).then(function (d) {
    link = d.url || '';
    document.getElementById('link').textContent = link;
    document.getElementById('count').textContent = (d.invited || 0) + ' / ' + (d.share_code || '');
  });
}
document.getElementById('copy').onclick = function () {
  if (window.Android && link) { window.Android.copyText(link); window.Android.showToast('$copied'); }
};
document.getElementById('back').onclick = function () { if (window.Android) window.Android.goBack(); };
</script>""")
    }

    /** The page at /pages/[name], or null. */
    fun page(name: String, query: Map<String, String>): String? = when (name) {
        "privacy.html" -> page("隐私政策", "zh", privacyZh)
        "privacy-en.html" -> page("Privacy Policy", "en", privacyEn)
        "user.html" -> page("用户协议", "zh", userZh)
        "user-en.html" -> page("User Agreement", "en", userEn)
        "vip.html" -> page("VIP Terms", "en", vipEn)
        "affiliate.html" -> affiliate("en", false)
        "affiliate-zh.html" -> affiliate("zh", false)
        "affiliate-hk.html" -> affiliate("zh-HK", false)
        "affiliate-success.html" -> affiliate("en", true)
        "affiliate-success-zh.html" -> affiliate("zh", true)
        "affiliate-success-hk.html" -> affiliate("zh-HK", true)
        "invite.html" -> page("Invitation", "en", "<p>You were invited with the code <b>${escape(query["code"] ?: "")}</b>.</p>" +
            "<p>Install the app and enter this code when you sign up.</p>")
        "wechat-group.html" -> page("Study group", "en", "<p>Scan the QR code in the app to join the study group.</p>")
        else -> null
    }
}
