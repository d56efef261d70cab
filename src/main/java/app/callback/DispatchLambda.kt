/*
 * Implements a single one-argument function whose behaviour is chosen by the fixed caseId, with
 * target cast to a different type in each case. invoke is the entry point. Cases 1, 5 and 8 and
 * the fallback route to the helpers onError and onDialogConfirm, and each helper branches on
 * caseId again. Nothing changes after construction, so a caseId paired with a target of the wrong
 * type fails with a ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callback

import com.mellavo.camerastudy.R
import analytics.AnalyticsTracker
import android.app.Activity
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import app.request.ChatEventHandler
import app.request.NavigationFromItemLearnSuggestToAIChat
import com.mellavo.camerastudy.ShareActivity
import com.mellavo.camerastudy.http.bean.LearnSubjectItem
import app.databinding.FragmentVerifyCodeBinding
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.StorageConnection
import coil.disk.DiskLruCache
import kotlinx.coroutines.CompletableJob
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.settings.ToastHelper
import app.chat2.AiHistoryFragment
import app.chat2.LanguageSettingsFragment
import app.chat2.RefreshableListFragment
import app.chat2.SendStringResultJob
import app.chat2.SubmitTextCoroutine
import app.chat2.VerificationCodeFragment
import java.io.IOException
import java.net.URLEncoder

/**
 * Shared one-argument function object; [caseId] selects which behaviour runs on [target].
 */
class DispatchLambda(
    @JvmField val caseId: Int,

    @JvmField val target: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Both paths dismiss a non-null dialog before doing any work. Only caseId 5 uses
     * AiHistoryFragment, and every other caseId, including 8, treats target as
     * LanguageSettingsFragment.
     */
    fun onDialogConfirm(dialog: AlertDialog?) {
        when (this.caseId) {
            5 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }

                val fragment = this.target as AiHistoryFragment
                // Launching in lifecycleScope ties the job to the fragment's lifecycle, so it is
                // cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch { SendStringResultJob(fragment).run() }
                return
            }

            else -> {
                if (dialog != null) {
                    dialog.dismiss()
                }

                val fragment = this.target as LanguageSettingsFragment
                // requireActivity throws if the fragment is not attached when the dialog is
                // confirmed.
                val manager = fragment.requireActivity()
                    .getSystemService("connectivity")
                val cm = manager as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                // If there is no active network, or its transports include none of the three
                // checked, control falls through to the failure toast.
                if (activeNetwork != null) {
                    val capabilities = cm.getNetworkCapabilities(activeNetwork)
                    // Transports 1, 0 and 3: Wi-Fi, cellular and Ethernet
                    if (capabilities != null && (capabilities.hasTransport(
                            1
                        ) || capabilities.hasTransport(0) || capabilities.hasTransport(
                            3
                        ))
                    ) {
                        fragment.lifecycleScope.launch(block = SubmitTextCoroutine(fragment, null))
                        return
                    }
                }

                ToastHelper.showToastForContext(fragment, fragment.getString(R.string.history_load_failed))
            }
        }
    }

    /**
     * For caseId 1, a non-null error is published to the in-memory cache as Final, and the storage
     * connection is closed even when the error is null. Any other caseId simply completes target
     * as a CompletableJob.
     */
    fun onError(error: Throwable?) {
        when (this.caseId) {
            1 -> {
                if (error != null) {
                    (this.target as DataStoreImpl<*>).inMemoryCache.tryUpdate(Final(error))
                }
                val store = this.target as DataStoreImpl<*>
                // Only close the connection if it was ever opened
                if (store.storageConnectionDelegate.isInitialized()) {
                    (store.storageConnectionDelegate.value as StorageConnection<*>).close()
                }
            }

            else -> (this.target as CompletableJob).complete()
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            1 -> {
                onError(p1 as Throwable?)
                return Unit
            }

            2 -> {
                // The cast only checks the argument's type; the exception is otherwise unused, and
                // the only effect is flagging journal errors on the cache.
                p1 as IOException?
                (target as DiskLruCache).hasJournalErrors = true
                return Unit
            }

            3 -> {
                val key = p1 as String?
                val value = (target as JSONObject).opt(key)
                // A missing key makes opt return null, so the result is null, and an encoding
                // failure also yields null. For example, {"a":"b c"} with key "a" gives "a=b+c".
                return if (value == null) null else try {
                    URLEncoder.encode(
                        key,
                        "UTF-8"
                    ) + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                } catch (e: Exception) {
                    null
                }
            }

            4 -> {
                val activity: Activity = target as ShareActivity
                activity.finish()
                // Passing 0 for both animations right after finish suppresses the exit transition.
                activity.overridePendingTransition(0, 0)
                return Unit
            }

            5 -> {
                this.onDialogConfirm(p1 as AlertDialog?)
                return Unit
            }

            6 -> {
                val item = p1 as LearnSubjectItem
                val fragment = target as RefreshableListFragment
                // The analytics event is recorded before the navigation request carrying the
                // item's subject_id and point_id is dispatched.
                AnalyticsTracker.trackEvent(fragment.requireContext(), "Um_Event_Practice", true)
                (fragment.`profileViewModel$delegate`.value as ChatEventHandler).dispatch(
                    NavigationFromItemLearnSuggestToAIChat(
                        item.subject_id,
                        item.point_id
                    )
                )
                return Unit
            }

            7 -> {
                // Any Number is accepted and toInt truncates it, so 42 renders as the resend_code
                // string followed by " 42 s".
                val seconds = (p1 as Number).toInt()
                val fragment = target as VerificationCodeFragment
                // The non-null assertion throws if this runs after the fragment's binding has been
                // cleared.
                val binding = fragment.binding!! as FragmentVerifyCodeBinding
                binding.tvTitleResendIn60.setText(fragment.resources.getString(R.string.resend_code) + " " + seconds + " s")
                val colorBinding = fragment.binding!! as FragmentVerifyCodeBinding
                colorBinding.tvTitleResendIn60.setTextColor(fragment.resources.getColor(R.color.text_hint, fragment.requireContext().theme))
                return Unit
            }

            8 -> {
                // Because caseId is 8, not 5, onDialogConfirm takes its LanguageSettingsFragment
                // branch.
                this.onDialogConfirm(p1 as AlertDialog?)
                return Unit
            }

            9 -> {
                // The identity check keeps a collection that contains itself from recursing while
                // printing; a null element prints as "null".
                return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }

            10 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values that are the map itself print as "(this Map)", so an entry 1 to
                // "x" gives "1=x".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            12 -> {
                val range = p1 as IntRange
                // The range end is inclusive, so "hello" with 1..3 gives "ell".
                return (target as CharSequence).substring(range)
            }

            else -> {
                // Every unlisted caseId, including 11, lands here, and because caseId is not 1,
                // onError completes target as a CompletableJob.
                this.onError(p1 as Throwable?)
                return Unit
            }
        }
    }
}
