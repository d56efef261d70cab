/*
 * Payment screen that shows two learning packages and, for the Alipay path, runs the Alipay
 * PayTask off the main thread and turns its result status into analytics, toasts and navigation.
 * bindPackages stores each package id in its option view's tag, and getSelectedPackageId reads
 * those tags back, so packages must be bound before a real id can be read. handlePayResult is the
 * result path: it clears view-model state, sends the response data to fetchOrderString and
 * branches on the status of the returned map. onViewCreated also builds a BillingClient with a
 * listener that ignores every update.
 */
package app.chat2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.LearnPackage
import com.mellavo.camerastudy.http.bean.PayResult
import com.mellavo.camerastudy.http.bean.ResponseBean
import analytics.AnalyticsTracker
import app.databinding.LegalBinding
import app.request.ClearState
import app.request.Idle
import app.settings.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentFragment : BaseLegalFragment() {
    companion object {
        /**
         * Package id returned when option 1 has no tag yet or neither option is selected.
         */
        const val DEFAULT_SELECTION = 0
        suspend fun handlePayResult(fragment: PaymentFragment, response: ResponseBean?) {
            // A null response shows the text_developing toast, logs a failure event and clears
            // state, then returns before any payment call is made.
            if (response == null) {
                ToastHelper.showToastForContext(fragment, fragment.resources.getString(R.string.text_developing))
                AnalyticsTracker.reportEvent(fragment.requireContext(), "支付失败")
                // 明确清理状态
                fragment.getViewModel().dispatch(ClearState.INSTANCE)
                return
            }
            // State is cleared before the payment SDK runs, so every path that reaches the SDK
            // starts from a cleared state.
            fragment.getViewModel().dispatch(ClearState.INSTANCE)

            val payInfo = response.data.toString()
            // Suspends while payV2 runs on the IO dispatcher; the result comes back as Any and is
            // cast unchecked to a map for PayResult.
            val orderInfo = fragment.fetchOrderString(payInfo)

            val payResult = PayResult(orderInfo as Map<String?, String?>?)
            val resultStatus = payResult.resultStatus

            // Status "9000" takes the purchase-reporting path, "6001" shows the undo-pay toast and
            // logs a cancel event, and any other value, null included, shows the text_developing
            // toast.
            when {
                TextUtils.equals(resultStatus, "9000") -> {
                    // Price and title are read from whichever option is selected, option 1 first,
                    // with empty strings if neither is; the method label follows only the WeChat
                    // checkbox.
                    AnalyticsTracker.reportPurchase(
                        fragment.requireContext(),
                        fragment.getSelectedPackageId().toString(),
                        if (fragment.binding.packageOption1.isSelected) fragment.binding.packagePrice1.text.toString() else if (fragment.binding.packageOption2.isSelected) fragment.binding.packagePrice2.text.toString() else "",
                        if (fragment.binding.packageOption1.isSelected) fragment.binding.packageTitle1.text.toString() else if (fragment.binding.packageOption2.isSelected) fragment.binding.packageTitle2.text.toString() else "",
                        if (fragment.binding.wechatPayOption.isChecked) "WeChat" else "Alipay"
                    )
                    // Idle is dispatched before the back stack is popped, so the view model is
                    // reset while this fragment is still attached.
                    fragment.showCopiedToast()
                    fragment.getViewModel().dispatch(Idle.INSTANCE)
                    fragment.popBackStack()
                    fragment.setUserVip(false)
                }

                TextUtils.equals(resultStatus, "6001") -> {
                    ToastHelper.showToastForContext(fragment, fragment.resources.getString(R.string.text_undo_pay))
                    AnalyticsTracker.reportEvent(fragment.requireContext(),"6001:取消购买")
                }

                else -> {
                    // Any exception from the analytics call is swallowed so the failure toast
                    // below is still shown.
                    try {
                        AnalyticsTracker.reportEvent(
                            fragment.requireContext(),
                            "下单失败：" + response.errorMsg
                        )
                    } catch (e: Exception) {
                    }
                    ToastHelper.showToastForContext(fragment, fragment.resources.getString(R.string.text_developing))
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener ignores both the billing result and the purchase list.
        purchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> }
        // Pending purchases are enabled for one-time products on the client built here.
        BillingClient.newBuilder(requireActivity())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    override fun createBinding(
        container: ViewGroup?
    ): LegalBinding {
        lifecycleScope.launchWhenCreated {
        }
        return LegalBinding.inflate(layoutInflater, container)
    }

    override fun configureToolbar() {}

    override fun setupListeners() {
        lifecycleScope.launch {
            // Runs the profile sync in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            RunProfileSyncCoroutine(this@PaymentFragment)()
        }
    }

    override fun observeData() {}

    override fun onShown() {
        refreshContent()
        refreshContent()
    }

    override fun onToolbarRightClick() {
    }

    /**
     * An order is started only when the WeChat option is unchecked; the package id is read once
     * here, so it falls back to 0 if no package has been bound yet.
     */
    override fun loadContent() {
        val packageId = getSelectedPackageId()
        if (!binding.wechatPayOption.isChecked) {
            // alipay
            lifecycleScope.launch {
                fetchAndPostMessageCoroutine(packageId)
            }
        }
    }

    /**
     * payV2 blocks until the payment flow returns, so it runs on the IO dispatcher; the activity
     * must be attached or requireActivity throws.
     */
    suspend fun fetchOrderString(payInfo: String): Any {
        return withContext(Dispatchers.IO) {
            val payTask = PayTask(requireActivity())
            payTask.payV2(payInfo, true)
        }
    }

    override fun refreshContent() {
        lifecycleScope.launch {
            // Each call launches its own load, with this coroutine's scope passed to
            // LoadMessagesContinuation.
            LoadMessagesContinuation(this@PaymentFragment).invoke(this)
        }
    }

    fun bindPackages(packages: List<LearnPackage>?) {
        // Fewer than two packages, or null, leaves every view unchanged; packages beyond the
        // second are ignored.
        if (packages == null || packages.size < 2) return

        val config1 = packages[0]
        binding.packageTitle1.text = config1.title
        binding.packagePrice1.text = config1.price
        binding.packageDescribe1.text = config1.describe
        // The tag is read back by getSelectedPackageId and cast to Int, so package_id must be an
        // Int there.
        binding.packageOption1.tag = config1.package_id // 绑定 ID

        val config2 = packages[1]
        binding.packageTitle2.text = config2.title
        binding.packagePrice2.text = config2.price
        binding.packageOption2.tag = config2.package_id // 绑定 ID
    }

    fun getSelectedPackageId(): Int {
        return when {
            // Option 1 is checked first, so if both are selected its id wins; for example, with
            // ids 3 and 5 bound and only option 2 selected, the result is 5.
            binding.packageOption1 == null || binding.packageOption1.tag == null -> DEFAULT_SELECTION
            binding.packageOption1.isSelected -> {
                binding.packageOption1.tag as Int
            }
            binding.packageOption2.isSelected -> {
                binding.packageOption2.tag as Int
            }
            else -> DEFAULT_SELECTION
        }
    }


}
