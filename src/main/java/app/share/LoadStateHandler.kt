/*
 * Collects values from several flows and turns them into UI actions on MainActivity, and the kind
 * passed at construction picks how each value is read. Kinds 0 and 1 show or dismiss a
 * LoadingDialogFragment, which is found again later by its tag. Any other kind handles logon
 * results, either opening the AI chat or storing the package list on the activity.
 */
package app.share

import android.os.Bundle
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.http.bean.LearnPackage
import kotlinx.coroutines.flow.FlowCollector
import app.chat2.LoadingDialogFragment
import android.text.TextUtils
import app.request.ResultBase
import app.request.TokenRequest
import app.request.ErrorAction
import app.request.ToggleState
import app.request.CanDoNextAfterLogon
import app.request.LogonAction
import app.request.ResultRequestPackageList
import app.request.ChatEventBase
import model.DialogEvents

class LoadStateHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val loadstate = value as ResultBase
                // An ENABLED state returns at once without touching any dialog.
                if (loadstate == ToggleState.ENABLED) return
                if (loadstate is TokenRequest) {
                    val loadingDialogFragment = LoadingDialogFragment()
                    var str = loadstate.text
                    // Null or empty text becomes "", so the bundle always carries a non-null
                    // string under the text key.
                    if (str == null || TextUtils.isEmpty(str)) {
                        str = ""
                    }
                    var bundle = Bundle()
                    bundle.putString("KEY_LOADING_DIALOG_TEXT", str)
                    loadingDialogFragment.arguments = bundle
                    // showNow commits the fragment at once, so a later hide that looks it up by
                    // the same tag can find it.
                    loadingDialogFragment.showNow(activity.supportFragmentManager, "TAG_FRAGMENT_DIALOG_LOADING")
                    return
                }
                if (loadstate == ToggleState.DISABLED) {
                    var loadingDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                        "TAG_FRAGMENT_DIALOG_LOADING"
                    )
                    // If no dialog with that tag is present, the hide does nothing.
                    if (loadingDialogFragment != null) {
                        (loadingDialogFragment as LoadingDialogFragment).dismiss()
                        return
                    }
                    return
                }
                // ErrorAction values are ignored, and so are states that match no branch.
                if (loadstate is ErrorAction) {
                    return
                }
            }
            1 -> {
                val botstate = value as ChatEventBase
                if (botstate == DialogEvents.SHOW) {
                    // Unlike kind 0, this dialog is shown with no arguments bundle and so no text.
                    val loadingDialogFragment = LoadingDialogFragment()
                    loadingDialogFragment.showNow(
                        activity.supportFragmentManager,
                        "TAG_FRAGMENT_DIALOG_LOADING"
                    )
                    return
                }
                if (botstate == DialogEvents.HIDE) {
                    var loadingDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                        "TAG_FRAGMENT_DIALOG_LOADING"
                    )
                    if (loadingDialogFragment != null) {
                        (loadingDialogFragment as LoadingDialogFragment).dismiss()
                        return
                    }
                    return
                }
                if (botstate is ErrorAction) {
                    return
                }
            }
            else -> {
                val logonAction = value as LogonAction
                if (logonAction is CanDoNextAfterLogon) {
                    // Only logonType 3 opens the chat, with a null argument, and every other type
                    // returns without action.
                    if (logonAction.logonType == 3) {
                        activity.openAiChat(null)
                    }
                    return
                }
                if (logonAction is ResultRequestPackageList) {
                    var loadpackageList = logonAction.result
                    // A null result or a nonzero errorCode leaves packageList unchanged.
                    if (loadpackageList != null && loadpackageList.errorCode == 0) {
                        activity.packageList = loadpackageList.data as List<LearnPackage>
                        return
                    }
                }
            }
        }
    }
}
