/*
 * Reacts to logon actions emitted for the verification-code screen. A verify-code result is
 * handled only while resending is enabled, and an error shows a toast and clears the code input. A
 * failed logon result also clears the input and reports the failure to analytics. A successful one
 * stores a new UserBean, loads the logon list, pops the phone-number screen off the back stack and
 * dispatches a follow-up request to the view model. Any other action type matches no branch and is
 * ignored.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import app.chat.UserBean
import app.request.ActionDispatcher
import app.request.CanDoNextAfterLogonRequest
import app.request.LogonAction
import app.request.ResultRequestLogon
import app.request.ResultRequestVerifyCode
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.settings.ToastHelper
import app.util.common.BaseInstallHandler
import com.mellavo.camerastudy.R
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class LogonResultCollector(private val fragment: VerificationCodeFragment) : FlowCollector<LogonAction> {
    
    override suspend fun emit(value: LogonAction) {
        when (value) {
            is ResultRequestVerifyCode -> {
                // When resendEnabled is false, a verify-code result is dropped without any
                // feedback to the user.
                if (!fragment.resendEnabled) return
                val result = value.result
                // Any non-zero errorCode counts as a failure, and a zero code leaves the screen
                // unchanged in this branch.
                if (result.errorCode != 0) {
                    ToastHelper.showToast(fragment, fragment.getString(R.string.str_logon_code_error))
                    val inputCodeWidget = fragment.binding.verifyCodeView
                    // The backing edit text and each per-digit text view are both cleared, so the
                    // user types the whole code again. Null entries in codeViews are skipped by
                    // the safe call.
                    inputCodeWidget.editText.setText("")
                    val tvs = inputCodeWidget.codeViews
                    for (element in tvs) {
                        element?.text = ""
                    }
                }
            }
            is ResultRequestLogon -> {
                val result = value.result
                if (result.errorCode != 0) {
                    ToastHelper.showToast(fragment, fragment.getString(R.string.str_logon_failed))
                    val inputCodeWidget = fragment.binding.verifyCodeView
                    inputCodeWidget.editText.setText("")
                    val tvs = inputCodeWidget.codeViews
                    for (element in tvs) {
                        element?.text = ""
                    }
                    // requireContext sits outside the try, so a detached fragment throws here
                    // instead of just skipping the analytics report.
                    val context = fragment.requireContext()
                    val errorMsg = result.errorMsg
                    // Report the failed logon to the analytics SDK, if it has been initialized
                    try {
                        // Any exception from the analytics calls is swallowed, so a reporting
                        // failure cannot interrupt the failed-logon handling.
                        if (UMConfigure.isInit) {
                            val map = LinkedHashMap<String, Any?>()
                            map["Um_Key_DeviceID"] = BaseInstallHandler.getDeviceId(context)
                            map["Um_Key_Reasons"] = errorMsg
                            MobclickAgent.onEventObject(context, "Um_Event_LoginFailed", map)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    val token = result.data.token
                    val userId = result.data.user_id
                    val vip = result.data.vip
                    val expireTime = result.data.expiration_time
                    val onceVip = result.data.once_vip
                    // Only VIP accounts start the time check, with false.
                    if (vip) {
                        fragment.launchTimeCheck(false)
                    }
                    val coroutineScope = fragment.lifecycleScope
                    // The logon list loads in its own coroutine on the fragment's lifecycle scope,
                    // so saving the user and navigating do not wait for it.
                    coroutineScope.launch { fragment.loadLogonList(userId) }
                    
                    val timestamp = System.currentTimeMillis()
                    val bundle = fragment.arguments
                    // If there is no argument bundle or the key is missing, the number becomes an
                    // empty string rather than null.
                    val number = bundle?.getString("REQUEST_KEY_LOGON_NUMBER") ?: ""
                    val logonType = fragment.getLogonType()
                    
                    val userBean = UserBean(
                        timestamp,
                        token,
                        userId,
                        number,
                        logonType,
                        vip,
                        onceVip,
                        expireTime
                    )
                    
                    // The saved user is cleared before saveUser runs, so the new bean is the last
                    // write to the repository.
                    fragment.logonRepo.clearSavedUser()
                    fragment.logonRepo.saveUser(userBean)
                    
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named
                    // phone-number entry is popped along with every entry above it.
                    fragment.requireActivity().supportFragmentManager.popBackStack("TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT", 1)
                    
                    val bundle2 = fragment.arguments
                    // The logon type defaults to 1 both when the key is absent and when the
                    // fragment has no arguments.
                    val logonTypeValue = bundle2?.getInt("KEY_LOGON_TYPE", 1) ?: 1
                    // The view model must implement ActionDispatcher, or this cast throws
                    // ClassCastException.
                    val actionDispatcher = fragment.viewModel.value as ActionDispatcher
                    val request = CanDoNextAfterLogonRequest(logonTypeValue)
                    actionDispatcher.dispatch(request)
                }
            }
        }
    }
}
