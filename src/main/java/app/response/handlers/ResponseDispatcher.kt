/*
 * Adapts one FlowCollector to many uses by switching on an integer tag fixed at construction. The
 * tag decides both how target is cast and how each emitted value is read. Tags 0 to 3 bridge
 * values into another flow, a channel or DataStore internals, which is why the file suppresses
 * visibility errors to reach the store's internal cache and read method. Tag 5 switches the chat
 * screen between stopped and running, tags 4, 6 to 9 and 12 to 16 go to handleResult, and tags 10
 * and 11 go to handleListResult. Both helpers switch on the same tag again, so a tag's branch in
 * emit and its branch in the helper must agree on the target type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.response.handlers

import com.mellavo.camerastudy.R
import app.actions.ChatActions
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.ShareActivity
import analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.request.ChatAction
import app.request.ActionBase
import app.request.ChatEventBase
import app.request.GeneralInformationShareDescResult
import app.request.HistoriesResult
import app.request.HistoryDeleteOneResult
import app.request.HistoryTabAllDeleted
import app.request.ResultEmpty
import app.request.ResultOfGeneralInformationWechat
import app.request.ResultOfLearnSubjects
import app.request.ResultRequestBuyWithALI
import app.request.ResultRequestBuyWithGoogle
import app.request.ResultRequestFeeBack
import app.request.ResultRequestLogout
import app.request.ResultRequestPackageList
import app.request.ResultRequestVerifyCode
import app.request.ResultRequestDeleteUser
import app.request.ShareQrCodeResult
import app.request.RetryPolicy
import app.request.StudyViewModel
import app.chat.DeleteMessagesByUserCoroutine
import text.StringChecks
import app.chat2.AiChatFragment
import app.chat2.AgreementFragment
import app.chat2.ChatViewModel
import app.chat2.HistoryFragment
import app.chat2.HostRefreshCoroutine
import app.chat2.ImageInputFragment
import app.chat2.LanguageSettingsFragment
import app.chat2.NavigateToSettingContinuation
import app.chat2.PaymentFragment
import app.chat2.PosterFragment
import app.chat2.RefreshableListFragment
import app.chat2.LoginFragment
import app.chat2.ProductController
import app.chat2.SaveStateCoroutine
import app.chat2.VerificationCodeFragment
import app.chat2.WechatQrFragment
import app.settings.ToastHelper

/**
 * Routes every collected value to the screen or store selected by [tag].
 */
class ResponseDispatcher(
    val tag: Int,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * Each tag fixes both the target type and the value type, so a mismatched pairing throws a
     * ClassCastException when the value arrives. Any tag not listed, including negative ones,
     * falls to the final branch, which expects a ChatAction and a StudyViewModel.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            // Tag 0 turns any Number into a Float before handing it to the holder's flow, for
            // example an Int 3 becomes 3.0f and a Double 2.7 becomes 2.7f.
            0 -> (target as FloatHolder).flow.emit((value as Number).toFloat())

            // Tag 1 passes the value through unchanged, null included. send suspends while the
            // channel has no room and throws if the channel is closed.
            1 -> (target as ProducerScope<Any?>).channel.send(value)

            2 -> {
                val collector = target as FlowCollector<Any?>
                // Tag 2 unwraps a DataStore state for the downstream collector. Data yields its
                // value, ReadException rethrows the stored read failure so the downstream flow
                // fails with it, and Final or UnInitialized end the flow with an
                // IllegalStateException from error().
                val state = value as androidx.datastore.core.State<*>
                collector.emit(
                    when (state) {
                        is ReadException<*> -> throw state.readException
                        is Data<*> -> state.value
                        is Final<*>, is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            3 -> {
                val store = target as DataStoreImpl<*>
                // Tag 3 ignores the emitted value and only uses it as a signal to re-read the
                // store into its cache. A cache already in the Final state is left alone, so a
                // finished store is not read again.
                if (store.inMemoryCache.currentState !is Final<*>) {
                    store.readDataAndUpdateCache(true)
                }
            }

            4 -> handleResult(value)

            5 -> {
                val event = value as ChatEventBase
                // Events are compared with equals against two RetryPolicy constants, and any other
                // event is ignored. NONE moves the chat into its stopped state and START moves it
                // back into its running state.
                if (event.equals(RetryPolicy.NONE)) {
                    val chat = target as AiChatFragment
                    // The adapter is frozen before ChatActions.stop runs, so the list already
                    // shows the stopped state when the stop is issued. If there is no adapter,
                    // only the fragment flags and the button change.
                    chat.isBusy = true
                    chat.chatAdapter?.let { adapter ->
                        adapter.isStopped = true
                        adapter.displayMode = 2
                        adapter.showAnswerButton = false
                        adapter.ratingBar?.setIsIndicator(false)
                        // Refresh the row that follows the last list item
                        adapter.notifyItemChanged(adapter.currentList.size)
                    }
                    // needsReload is true after NONE and false after START, so it records which of
                    // the two events came last.
                    chat.needsReload = true
                    chat.binding.sendButton.isActivated = false
                    ChatActions.stop(chat)
                } else if (event.equals(RetryPolicy.START)) {
                    val chat = target as AiChatFragment
                    // START undoes the stop state only in part: it resets the last answer view and
                    // turns the send button back on, but it leaves isBusy and the adapter flags as
                    // NONE set them.
                    chat.chatAdapter?.resetLastAnswerView()
                    chat.needsReload = false
                    chat.binding.sendButton.isActivated = true
                }
            }

            // Tags 6 to 9 share handleResult with tag 4 and tags 12 to 16. Each target type is
            // picked there.
            6, 7, 8, 9 -> handleResult(value)

            10, 11 -> handleListResult(value)

            12, 13, 14, 15, 16 -> handleResult(value)

            else -> {
                // Any unlisted tag, for example 17 or -1, must carry a ChatAction value and a
                // StudyViewModel target. The action is handed straight to handleRequest.
                val action = value as ChatAction
                val dispatcher = target as StudyViewModel
                dispatcher.handleRequest(action)
            }
        }
    }

    /**
     * Reached from emit only for tags 10 and 11. Tag 10 drives a HistoryFragment and tag 11 falls
     * into the else branch with a RefreshableListFragment. Results of any other type are dropped
     * without feedback.
     */
    suspend fun handleListResult(result: Any?) {
        when (tag) {
            10 -> {
                if (result is HistoriesResult) {
                    val history = target as HistoryFragment
                    // The layout is shown and both spinners are stopped before the subject check,
                    // so even a reply for another subject ends the loading indicators.
                    history.binding.refreshLayout.apply {
                        visibility = View.VISIBLE
                        finishLoadMore()
                        finishRefresh()
                    }
                    val response = result.result
                    // Replies whose subject differs from the fragment's current query key are
                    // dropped, so a late reply cannot overwrite the list now on screen.
                    if (result.subjectId == history.getQueryKey()) {
                        if (response == null) {
                            HistoryFragment.showError(history)
                        } else {
                            val items = response.data
                            // Only an empty first page counts as an error. An empty later page,
                            // for example page 3 with no items, still reaches updateList(3, []).
                            if (items.isEmpty() && result.pageNo == 1) {
                                HistoryFragment.showError(history)
                            } else {
                                history.updateList(result.pageNo, ArrayList(items))
                            }
                        }
                    }
                } else if (result is HistoryDeleteOneResult) {
                    val deleteResult: HistoryDeleteOneResult = result
                    // A null result and a non-zero errorCode both show the failure toast, and only
                    // when the subject still matches.
                    if (deleteResult.result == null) {
                        val history = target as HistoryFragment
                        if (deleteResult.subjectId == history.getQueryKey()) {
                            ToastHelper.showToast(
                                history,
                                history.getString(R.string.delete_failed)
                            )
                        }
                    } else if (deleteResult.result.errorCode == 0) {
                        val history = target as HistoryFragment
                        if (deleteResult.subjectId == history.getQueryKey()) {
                            ToastHelper.showToast(
                                history,
                                history.getString(R.string.delete_success)
                            )
                        }
                        // The adapter's current list is copied because ListAdapter exposes it
                        // read-only, and the removal loop below needs a mutable list.
                        val list = history.adapter?.currentList?.let { ArrayList(it) }
                        val problemId = deleteResult.problemId
                        if (list != null) {
                            // Every entry with the deleted problem id is removed, not only the
                            // first. Unlike the toast, this step runs whatever the subject.
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().problem_id == problemId) {
                                    iterator.remove()
                                }
                            }
                            // The adapter gets its own copy, while updateList gets the working
                            // list, so the two never share one instance.
                            history.adapter?.submitList(ArrayList(list))
                            history.updateList(1, list)
                            // When the last entry is removed, HistoryTabAllDeleted is dispatched
                            // for the current query key.
                            if (list.size == 0) {
                                (history.historyViewModel.value as StudyViewModel).dispatch(HistoryTabAllDeleted(history.getQueryKey()))
                            }
                        }
                        val repo = history.loadingLazy.value
                        // Stored messages for the problem are deleted on Dispatchers.IO after the
                        // UI update. withContext suspends emit until this finishes, so the next
                        // emitted value waits for the delete.
                        withContext(
                            Dispatchers.IO,
                            DeleteMessagesByUserCoroutine(repo, problemId, null)
                        )
                    } else {
                        val history = target as HistoryFragment
                        if (deleteResult.subjectId == history.getQueryKey()) {
                            ToastHelper.showToast(
                                history,
                                history.getString(R.string.delete_failed)
                            )
                        }
                    }
                }
            }

            else -> {
                if (result is ResultOfLearnSubjects) {
                    // This branch serves tag 11 and expects a RefreshableListFragment target.
                    val subjects = target as RefreshableListFragment
                    subjects.binding.refreshLayout.apply {
                        visibility = View.VISIBLE
                        finishLoadMore()
                        finishRefresh()
                    }
                    // A fragment with no arguments or no query_key compares against -1, so it
                    // matches only subject_id -1.
                    if (result.subject_id == (subjects.arguments?.getInt("query_key", -1) ?: -1)) {
                        val response = result.result
                        if (response == null) {
                            RefreshableListFragment.showRetryState(subjects)
                        } else {
                            val data = response.data
                            if (data.isEmpty()) {
                                RefreshableListFragment.showRetryState(subjects)
                            } else {
                                val list = ArrayList(data)
                                // Hiding and then showing the refresh layout leaves it visible,
                                // with the empty layout hidden.
                                subjects.binding.refreshLayout.visibility = View.GONE
                                subjects.binding.emptyLayout.visibility = View.GONE
                                subjects.binding.refreshLayout.visibility = View.VISIBLE
                                val items = subjects.items
                                // Page 1 replaces the items and any later page appends to them.
                                if (result.page_no == 1) {
                                    items.clear()
                                }
                                // Load more stays on only for a full page. For example, 20 items
                                // enable it and 19 items disable it, so a short page is treated as
                                // the last one.
                                subjects.binding.refreshLayout.setEnableLoadMore(list.size >= 20)
                                items.addAll(list)
                                // The whole list is refreshed because items was changed in place
                                // and no change ranges are tracked.
                                subjects.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached for tags 4, 6 to 9 and 12 to 16. Each branch checks the result type and ignores any
     * other type. Tag 16 lands in the else branch with a ProductController target.
     */
    suspend fun handleResult(result: Any?) {
        when (tag) {
            4 -> {
                if (result is ShareQrCodeResult) {
                    val check = result.result
                    // A success with a blank QR URL changes nothing. The buttons are enabled only
                    // when there is an image URL to load.
                    if (check != null && check.errorCode == 0) {
                        if (!StringChecks.isNullOrBlankString(check.data.qrcodeUrl)) {
                            val activity = target as ShareActivity
                            activity.binding.saveButton.isEnabled = true
                            activity.binding.shareButton.isEnabled = true
                            // DiskCacheStrategy.ALL keeps both the source and the transformed
                            // image on disk, and dontAnimate shows the image without a transition.
                            Glide.with(activity)
                                .load(check.data.qrcodeUrl)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(activity.binding.previewImage)
                        }
                    } else {
                        // A null check and a non-zero errorCode both land here. With a null check,
                        // the toast text is null.
                        Toast.makeText(
                            (target as ShareActivity).applicationContext,
                            check?.errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            6 -> {
                if (result is ResultOfGeneralInformationWechat) {
                    val wechat = result.result
                    // A null result is ignored. A non-zero errorCode disables the button, shows a
                    // toast and launches HostRefreshCoroutine in the fragment's lifecycle scope.
                    if (wechat != null) {
                        if (wechat.errorCode == 0) {
                            val qrFragment = target as WechatQrFragment
                            // This reads the same object as wechat, taken again through result.
                            val bigImage = result.result.data.big_size_image
                            qrFragment.loadWechatImage(bigImage, true)
                        } else {
                            val qrFragment = target as WechatQrFragment
                            qrFragment.binding.button.isEnabled = false
                            ToastHelper.showToast(
                                qrFragment,
                                qrFragment.getString(R.string.wechat_qr_failed)
                            )
                            qrFragment.lifecycleScope.launch(block = HostRefreshCoroutine(qrFragment, null))
                        }
                    }
                }
            }

            7 -> {
                if (result is ResultRequestDeleteUser) {
                    val code = result.result
                    // A null result is ignored. On success the tracker time is reset to 0 before
                    // the navigation coroutine starts in the fragment's lifecycle scope.
                    if (code != null) {
                        if (code.errorCode == 0) {
                            val cardController = target as AgreementFragment
                            ToastHelper.showToast(
                                cardController,
                                cardController.getString(R.string.delete_account_done)
                            )
                            AnalyticsTracker.time = 0L
                            cardController.lifecycleScope.launch(block = NavigateToSettingContinuation(cardController, null))
                        } else {
                            val cardController = target as AgreementFragment
                            ToastHelper.showToast(
                                cardController,
                                cardController.getString(R.string.delete_account_failed)
                            )
                        }
                    }
                }
            }

            8 -> {
                if (result is ResultRequestFeeBack) {
                    val fee = result.result
                    // A null result and a non-zero errorCode give the same failure toast. Only a
                    // success dismisses the input.
                    if (fee == null) {
                        val imageInput = target as ImageInputFragment
                        ToastHelper.showToast(
                            imageInput,
                            imageInput.getString(R.string.feedback_submit_failed)
                        )
                    } else if (fee.errorCode == 0) {
                        val imageInput = target as ImageInputFragment
                        ToastHelper.showToast(
                            imageInput,
                            imageInput.getString(R.string.feedback_submitted)
                        )
                        imageInput.dismiss()
                    } else {
                        val imageInput = target as ImageInputFragment
                        ToastHelper.showToast(
                            imageInput,
                            imageInput.getString(R.string.feedback_submit_failed)
                        )
                    }
                }
            }

            9 -> {
                // Tag 9 fills a PosterFragment from two result types. A QR code result fills the
                // image and buttons, and a share description result fills the background.
                if (result is ShareQrCodeResult) {
                    val qr = result.result
                    if (qr != null && qr.errorCode == 0) {
                        if (!StringChecks.isNullOrBlankString(qr.data.qrcodeUrl)) {
                            val poster = target as PosterFragment
                            Glide.with(poster)
                                .load(qr.data.qrcodeUrl)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(poster.binding.qrCodeImage)
                            poster.binding.saveButton.isEnabled = true
                            poster.binding.shareButton.isEnabled = true
                            // The QR image URL is stored on the save button and data.url on the
                            // share button as view tags, next to enabling them.
                            poster.binding.saveButton.tag = qr.data.qrcodeUrl
                            poster.binding.shareButton.tag = qr.data.url
                        }
                    } else {
                        ToastHelper.showToast(target as PosterFragment, qr?.errorMsg)
                    }
                } else if (result is GeneralInformationShareDescResult) {
                    val desc = result.result
                    // A failed share description is ignored silently, and the background image is
                    // loaded from data.x2.
                    if (desc != null && desc.errorCode == 0) {
                        val poster = target as PosterFragment
                        Glide.with(poster)
                            .load(result.result.data.x2)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(poster.binding.backgroundImage)
                    }
                }
            }

            12 -> {
                if (result is ResultRequestVerifyCode) {
                    val chat = target as ChatViewModel
                    // Results that arrive while the target is not in the foreground are dropped
                    // without any message.
                    if (chat.isForeground) {
                        when (result.result.errorCode) {
                            0 -> {
                                val bundle = Bundle()
                                // The login type is copied from the arguments and defaults to 1.
                                // The request type is fixed to "email" and the number comes from
                                // the result itself.
                                bundle.putInt("KEY_LOGON_TYPE", chat.arguments?.getInt("KEY_LOGON_TYPE", 1) ?: 1)
                                bundle.putString("REQUEST_KEY_LOGON_TYPE", "email")
                                bundle.putString("REQUEST_KEY_LOGON_NUMBER", result.requestNumber)
                                val verify = VerificationCodeFragment()
                                verify.arguments = bundle
                                chat.showFragment(verify, "TAG_FRAGMENT_LOGON_VERIFY_CODE", null)
                            }
                            // Codes 206 and 210 show the same too-often message. Any other
                            // non-zero code shows the generic failure.
                            206 -> ToastHelper.showToast(chat, chat.getString(R.string.send_code_too_often))
                            210 -> ToastHelper.showToast(chat, chat.getString(R.string.send_code_too_often))
                            else -> ToastHelper.showToast(chat, chat.getString(R.string.send_code_failed))
                        }
                    }
                }
            }

            13 -> {
                if (result is ResultRequestVerifyCode) {
                    val settings = target as LoginFragment
                    // This mirrors tag 12 on a LoginFragment. The main difference is that the
                    // account type and the number are read from the fragment's own state rather
                    // than from the result.
                    if (settings.isForeground) {
                        when (result.result.errorCode) {
                            0 -> {
                                val bundle = Bundle()
                                bundle.putInt("KEY_LOGON_TYPE", settings.arguments?.getInt("KEY_LOGON_TYPE", 1) ?: 1)
                                bundle.putString("REQUEST_KEY_LOGON_TYPE", LoginFragment.`access$getAccountType`(settings))
                                bundle.putString("REQUEST_KEY_LOGON_NUMBER", LoginFragment.`access$getInputText`(settings))
                                val verify = VerificationCodeFragment()
                                verify.arguments = bundle
                                settings.showFragment(verify, "TAG_FRAGMENT_LOGON_VERIFY_CODE", null)
                            }
                            206 -> ToastHelper.showToast(settings, settings.getString(R.string.send_code_too_often))
                            210 -> ToastHelper.showToast(settings, settings.getString(R.string.send_code_too_often))
                            else -> ToastHelper.showToast(settings, settings.getString(R.string.send_code_failed))
                        }
                    }
                }
            }

            14 -> {
                if (result is ResultRequestLogout) {
                    val ernal = result.result
                    // On success the tracker time is reset, SaveStateCoroutine is launched in the
                    // fragment's lifecycle scope, the home screen is shown and the back stack is
                    // popped, in that order.
                    if (ernal != null && ernal.errorCode == 0) {
                        AnalyticsTracker.time = 0L
                        val languageSettings = target as LanguageSettingsFragment
                        languageSettings.lifecycleScope.launch(block = SaveStateCoroutine(languageSettings, null))
                        (languageSettings.requireActivity() as MainActivity).showHomeFragment()
                        languageSettings.requireActivity().supportFragmentManager.popBackStack()
                    } else {
                        val languageSettings = target as LanguageSettingsFragment
                        ToastHelper.showToast(languageSettings, languageSettings.getString(R.string.logout_failed))
                    }
                }
            }

            15 -> {
                if (result is ResultRequestPackageList) {
                    val payment = target as PaymentFragment
                    val packages = result.result
                    // A null result and a non-zero errorCode both show the load failure. Only
                    // errorCode 0 binds the package data.
                    if (packages == null) {
                        ToastHelper.showToast(payment, payment.requireContext().getString(R.string.packages_load_failed))
                    } else {
                        if (packages.errorCode == 0) {
                            payment.bindPackages(packages.data)
                        } else {
                            ToastHelper.showToast(payment, payment.requireContext().getString(R.string.packages_load_failed))
                        }
                    }
                } else if (result is ResultRequestBuyWithALI) {
                    // An ALI purchase result passes its payload to handlePayResult, and a
                    // ResultEmpty passes null.
                    PaymentFragment.handlePayResult(target as PaymentFragment, result.result)
                } else if (result is ResultEmpty) {
                    PaymentFragment.handlePayResult(target as PaymentFragment, null)
                }
            }

            else -> {
                // A Google purchase result passes its payload to the controller, and a ResultEmpty
                // passes null. Any other result type is ignored.
                if (result is ResultRequestBuyWithGoogle) {
                    (target as ProductController).handlePurchaseResult(result.result)
                } else if (result is ResultEmpty) {
                    (target as ProductController).handlePurchaseResult(null)
                }
            }
        }
    }
}
