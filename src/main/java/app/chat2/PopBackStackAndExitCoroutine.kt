/*
 * Leaves the AI chat and returns home. If time is over, it shows the free-times-over screen and
 * stops there. Otherwise it ends any in-flight work, resets the chat and empties the back stack
 * before showing the home fragment.
 */
package app.chat2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AiChatFragment.popBackStackAndExitCoroutine() {
    if (checkTimeIsOver()) {
        showFreeTimesOverFragment()
        return
    }
    clearHistoryIfPending()
    if (isBusy) {
        isBusy = false
        // The busy flag is cleared before EventDispatchSuspend is launched and the global ids are
        // emptied.
        lifecycleScope.launch(block = EventDispatchSuspend(this, null) as suspend CoroutineScope.() -> Unit)
        AppGlobals.application.ids.clear()
    } else {
        stopTypewriter(true)
    }
    resetChat(true)
    val xx = requireActivity().supportFragmentManager
    if (xx.backStackEntryCount > 0) {
        val surface = xx.getBackStackEntryAt(0)
        // Popping the first entry inclusively also removes every entry above it, so the whole back
        // stack is cleared.
        xx.popBackStack(surface.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    (requireActivity() as MainActivity).showHomeFragment()
}
