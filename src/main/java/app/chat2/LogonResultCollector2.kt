/*
 * Handles login results emitted on the login view model's flow. Only
 * ResultRequestLogonGoogleAndFacebook actions are acted on; others are dropped. A non-zero error
 * code shows a failure toast and logs an analytics event. Success saves the user in place of the
 * old one, updates the user id, pops the logon screens and dispatches the next-step request.
 */
package app.chat2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.chat.UserBean
import app.request.CanDoNextAfterLogonRequest
import app.request.ClearState
import app.request.LogonAction
import app.request.ResultRequestLogonGoogleAndFacebook
import app.settings.ToastHelper
import app.util.common.BaseInstallHandler
import com.mellavo.camerastudy.R
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class LogonResultCollector2(private val fragment: LoginFragment2) : FlowCollector<LogonAction> {
    private suspend fun handleLoginResult(action: LogonAction) {
        if (action !is ResultRequestLogonGoogleAndFacebook) return
        // Dispatched for both outcomes, before the error code is checked.
        LoginFragment2.getViewModel(fragment).dispatch(ClearState.INSTANCE)
        val userInfo = action.result
        if (userInfo.errorCode != 0) {
            ToastHelper.showToastForContext(fragment, fragment.getString(R.string.login_failure))
            val context = fragment.requireContext()
            val reason = userInfo.errorMsg
            // The event is sent only when the analytics SDK is initialised. Any exception from it
            // is swallowed, so the failure path still returns normally.
            try {
                if (UMConfigure.isInit) {
                    val map = LinkedHashMap<String, Any?>()
                    map["Um_Key_DeviceID"] = BaseInstallHandler.getDeviceId(context)
                    map["Um_Key_Reasons"] = reason
                    MobclickAgent.onEventObject(context, "Um_Event_LoginFailed", map)
                }
            } catch (e: Exception) {
                // Analytics errors are ignored
            }
            return
        }
        val userToken = userInfo.data.token
        val userId = userInfo.data.user_id
        val isVip = userInfo.data.vip
        val expirationTime = userInfo.data.expiration_time
        val account = userInfo.data.contact
        val once_vip = userInfo.data.once_vip

        // Every login handled here is saved with the account type email.
        val accountType = "email"
        if (isVip) {
            fragment.launchTimeCheck(false)
        }
        // Runs in its own coroutine, so the saving below does not wait for it.
        fragment.lifecycleScope.launch {
            fragment.updateUserId(userId)
        }
        val timeMillis = System.currentTimeMillis()
        val bean = UserBean(timeMillis, userToken, userId, account, accountType, isVip, once_vip, expirationTime)
        // The saved user is cleared first, so only this login stays stored.
        fragment.logonRepo.clearSavedUser()
        fragment.logonRepo.saveUser(bean)
        // Pops the named entry and everything above it. If no entry has that name, the back stack
        // is left as it is.
        fragment.requireActivity().supportFragmentManager.popBackStackImmediate("TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The logon type falls back to 1 when there are no arguments or no value under the key.
        LoginFragment2.getViewModel(fragment).dispatch(CanDoNextAfterLogonRequest(fragment.arguments?.getInt("KEY_LOGON_TYPE", 1) ?: 1))
    }

    override suspend fun emit(value: LogonAction) {
        handleLoginResult(value)
    }
}
