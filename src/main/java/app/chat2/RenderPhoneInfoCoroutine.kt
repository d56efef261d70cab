/*
 * Fills the user header of the stats fragment. When nobody is logged in, it shows a login prompt.
 * Otherwise it shows a masked user name, then either a VIP badge with the expiry time or the free
 * chat count, and shows or hides the data panel by canRedeemCode. RenderPhoneInfoCoroutine wraps
 * renderUserHeader as a suspend lambda for launching.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.view.View
import com.mellavo.camerastudy.R
import java.util.regex.Pattern

suspend fun LearnStatsFragment.renderUserHeader() {
    val loggedIn = logonRepo.hasLoggedInUser()
    // When nobody is logged in, show the login prompt and hide the user, VIP and data views.
    if (!loggedIn) {
        binding!!.tvUserName.text = getString(R.string.mine_tip_1)
        binding!!.tvUserTip.text = getString(R.string.mine_tip_s7)
        binding!!.loginLayout.visibility = View.VISIBLE
        binding!!.userLayout.visibility = View.GONE
        binding!!.vipBadge.visibility = View.GONE
        binding!!.dataLayout.visibility = View.GONE
    } else {
        // If no saved user is loaded, only the data panel visibility is updated below.
        val userInfo = logonRepo.loadSavedUser()
        if (userInfo != null) {
            var isPhoneName = false
            if (userInfo.userNameType == "phone") {
                isPhoneName = true
            }
            var maskedName: String
            if (isPhoneName) {
                // Phone names have characters 3 to 6 replaced, so "13812345678" becomes
                // "138****5678".
                maskedName = userInfo.userName.replaceRange(3, 7, "****")
            } else if (userInfo.userName.length < 6) {
                maskedName = userInfo.userName
            } else {
                // Keeps the first three and last three characters and stars the middle, so
                // "abcdefghij" (10) becomes "abc****hij".
                maskedName = userInfo.userName.replaceRange(
                    3,
                    userInfo.userName.length - 3,
                    "*".repeat(userInfo.userName.length - 6)
                )
            }
            val statsBinding = binding!!
            var count = 0
            // The count includes every asterisk in the masked name, including any that were
            // already in the user name.
            for (index in 0 until (maskedName.length)) {
                if (maskedName[index] == '*') {
                    count++
                }
            }
            // Shorten any run of five or more asterisks to four
            if (count > 4) {
                val maskRegex = "\\*{5,}"
                val pattern = Pattern.compile(maskRegex)
                val matcher = pattern.matcher(maskedName)
                // For example, "abcdefghijkl" masks to "abc******jkl" with six stars, and the
                // count is 6, so it is shortened to "abc****jkl".
                maskedName = matcher.replaceAll("****")
            }
            statsBinding.tvUserName.text = maskedName
            binding!!.loginLayout.visibility = View.GONE
            binding!!.userLayout.visibility = View.VISIBLE
            // VIP users get the badge and their expireTime in the tip. Other users see the free
            // chat text followed by chatTimes.
            if (userInfo.isVip) {
                binding!!.vipBadge.visibility = View.VISIBLE
                binding!!.tvUserTip.text =
                    getString(R.string.free_time_int_s7, userInfo.expireTime)
            } else {
                binding!!.tvUserTip.text =
                    (getString(R.string.free_chat_count_int_s6) + userInfo.chatTimes)
                binding!!.vipBadge.visibility = View.GONE
            }
        }
        // The data panel follows canRedeemCode only after a successful sync.
        if (!canRedeemCode) {
            binding!!.dataLayout.visibility = View.GONE
        } else {
            binding!!.dataLayout.visibility = View.VISIBLE
        }
    }
}

class RenderPhoneInfoCoroutine(private val owner: LearnStatsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.renderUserHeader()
    }
}
