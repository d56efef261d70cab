/*
 * Collects LogonAction values from a flow and applies each one to a LearnStatsFragment. Depending
 * on the type, it shows a text result, binds learning info, merges VIP details into the saved
 * user, or requests learning info when the school activity starts. emit only delegates to
 * handleResponse, and actions of other types are ignored. A null result or a failing error code
 * ends handling of that action without an error.
 */
package app.chat2

import databinding.LearnStatsBinding
import app.chat.copy
import app.request.GeneralInformationSoulSoupResult
import app.request.LogonAction
import app.request.RequestLearnTimeInformation
import app.request.ResultRequestLearnInformation
import app.request.ResultRequestUserVipInfo
import app.request.SchoolActivityStarted
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseHandler(val presenter: LearnStatsFragment) : FlowCollector<LogonAction> {
    override suspend fun emit(logonAction: LogonAction) = handleResponse(logonAction)

    private suspend fun handleResponse(logonAction: LogonAction) {
        when (logonAction) {
            // 请求成功且文本非空白时显示到回答视图
            is GeneralInformationSoulSoupResult -> {
                val result = logonAction.result ?: return
                // Runs before the zero-code check, so when it returns true nothing is shown.
                if (presenter.handleLoginExpired(result.errorCode)) return
                if (result.errorCode == 0) {
                    result.data?.takeUnless { it.isBlank() }?.let {
                        (presenter.binding as LearnStatsBinding).answerText.text = it
                    }
                }
            }

            // errorCode=0 时刷新学习信息，非 0 忽略
            is ResultRequestLearnInformation -> {
                val result = logonAction.result ?: return
                if (result.errorCode != 0) {
                    return
                }
                val data = result.data
                LearnStatsFragment.bindLearnInfo(presenter, data)
            }

            // 把 VIP 字段合并进已保存的用户，更新页面状态后重启收集
            is ResultRequestUserVipInfo -> {
                val result = logonAction.result ?: return
                val data = result.data ?: return
                // A missing saved user drops the whole VIP update, so neither the fragment flags
                // nor the stored user change.
                val existing = presenter.logonRepo.loadSavedUser() ?: return
                val updated = existing.copy(
                    isVip = data.vip,
                    isOnceVip = data.once_vip,
                    expireTime = data.expiration_time,
                    chatTimes = data.chat_times
                )
                // Only a VIP response calls launchTimeCheck(false), and a non-VIP one skips it.
                if (data.vip) {
                    presenter.launchTimeCheck(false)
                }
                presenter.isAmbassador = data.is_ambassador
                presenter.canRedeemCode = data.can_redeem_code
                // The merged copy is saved before launchViewLifecycleCollector is called.
                presenter.logonRepo.saveUser(updated)
                presenter.launchViewLifecycleCollector()
            }

            // 读取已保存的用户信息并据此请求学习信息
            is SchoolActivityStarted -> {
                val viewModel = presenter.getViewModel()
                val token = presenter.logonRepo.loadUserToken()
                // Only the stored token is read before the learning time request is dispatched.
                viewModel.dispatch(RequestLearnTimeInformation(token))
            }

            else -> {}
        }
    }

}
