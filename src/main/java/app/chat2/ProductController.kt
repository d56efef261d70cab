/*
 * Sells one Google Play subscription, with a yearly and a monthly base plan, from a fragment
 * screen. onViewCreated builds the BillingClient, stores it, starts its connection and passes the
 * setup result to BillingResultListener. loadProducts queries the product, fills three maps keyed
 * by "year" and "month", and writes the prices into the binding. loadContent reads those maps for
 * the period whose year option is selected and opens the Play purchase screen. Purchase updates go
 * to PurchaseUpdateHandler, the checked result returns through handlePurchaseResult, and onDestroy
 * ends the client's connection.
 */
package app.chat2

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.GooglePackage
import com.mellavo.camerastudy.http.bean.ResponseBean
import app.databinding.LegalBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PurchaseUpdateHandler
import app.request.ClearState
import app.request.Idle
import app.settings.ToastHelper
import java.text.DecimalFormat

class ProductController : BaseLegalFragment() {
    /**
     * Overwritten by observeData, configureToolbar and loadProducts; loadContent and
     * handlePurchaseResult ignore it and pick their package from yearOption's selection through
     * locals of the same name.
     */
    var selectedPackage: GooglePackage? = null
    /**
     * Keys are only yearKey or monthKey, so a later offer whose base plan id matches the same
     * period replaces the earlier entry.
     */
    val packagesByPeriod = LinkedHashMap<String, GooglePackage>()
    /**
     * Kept under the same keys as packagesByPeriod, so loadContent's two lookups for one period
     * always refer to the same offer.
     */
    val offerTokens = LinkedHashMap<String, String>()
    /**
     * Only yearKey is ever filled, with the first returned product, and loadContent uses that
     * entry for both periods because both base plans belong to one product.
     */
    val productDetails = LinkedHashMap<String, ProductDetails>()
    lateinit var billingClient: BillingClient
    lateinit var purchasesUpdatedListener: PurchaseUpdateHandler
    val yearKey = "year"
    val monthKey = "month"
    /**
     * A getter with no backing field, so logonRepo is read again on every access.
     */
    val appDataManager get() = logonRepo

    override fun createBinding(group: ViewGroup?): LegalBinding {
        return LegalBinding.inflate(layoutInflater, group)
    }

    override fun observeData() {
        selectedPackage = packagesByPeriod[monthKey]
    }

    override fun refreshContent() {

    }

    override fun setupListeners() {

        // The two calls run in separate lifecycleScope coroutines, so they run concurrently and
        // are cancelled together when the lifecycle ends.
        lifecycleScope.launch { clearState(this@ProductController) }
        // The purchase check's result (tag 16) reaches handlePurchaseResult through this collector.
        lifecycleScope.launch { sync() }
    }

    override fun configureToolbar() {
        // Like observeData, this reads a map that stays empty until loadProducts fills it, so
        // calling it earlier leaves selectedPackage null.
        selectedPackage = packagesByPeriod[yearKey]
    }

    override fun onShown() {

    }

    override fun onBindingReady() {
        super.onBindingReady()
        binding!!.tipsView.visibility =View.GONE
        binding!!.payChannelLayout.visibility = View.GONE
        binding!!.payChannelTitle.visibility = View.GONE
    }

    fun handlePurchaseResult(bean: ResponseBean?) {
        // A null bean counts as a failure: toast, error message, failure analytics and a cleared
        // state, with no success steps.
        if (bean == null) {
            ToastHelper.showToastForContext(this, requireContext().getString(R.string.Create_failure))
            showErrorMessage(requireContext().getString(R.string.Create_failure) + ":response bean == null")
            AnalyticsTracker.reportFailure(requireContext(), "支付失败")
            getViewModel().dispatch(ClearState.INSTANCE)
            return
        }
        // Both non-null outcomes clear the view model state before the error code is checked.
        getViewModel().dispatch(ClearState.INSTANCE)
        if (bean.errorCode == 0) {
            // The package is chosen from the option's selection state at the time the result
            // arrives.
            val isYear = binding!!.yearOption.isSelected
            val key = if (isYear) yearKey else monthKey
            val selectedPackage = packagesByPeriod[key]
            selectedPackage?.let {
                AnalyticsTracker.reportPurchase(
                    requireContext(),
                    selectedPackage.basePlanId,
                    selectedPackage.price,//product price
                    selectedPackage.title,
                    "google pay"
                )
            }
            // On success the toast, the Idle state, leaving the screen and the time check run in
            // this order.
            onPurchaseSuccess()
            getViewModel().dispatch(Idle.INSTANCE)
            popBackStack()
            launchTimeCheck(false)
        } else {
            // The analytics call is guarded so that an exception there still lets the toast and
            // the error message show.
            try {
                AnalyticsTracker.reportFailure(requireContext(), "下单失败：" + bean.errorMsg)
            } catch (_: Exception) {
            }
            ToastHelper.showToastForContext(this, requireContext().getString(R.string.Create_failure))
            showErrorMessage(requireContext().getString(R.string.Create_failure))
        }
    }

    override fun onToolbarRightClick() {

    }

    suspend fun loadProducts() {

        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        // The query asks for one subscription product, and each of its base plans and offers comes
        // back as a subscriptionOfferDetails entry.
        productBuilder.setProductId("paiplus_subscription_overseas")
        productBuilder.setProductType(BillingClient.ProductType.SUBS)
        val productList = listOf(productBuilder.build())
        val params = QueryProductDetailsParams.newBuilder()
        // setProductList rejects an empty list and a list mixing product types;
        // play_pass_subs products do not count toward the same-type rule, so they may be mixed
        // with one other type.
        params.setProductList(productList)

        // The query runs on the IO dispatcher and suspends until the result arrives; the binding
        // writes below happen after resuming on the caller's dispatcher.
        val productDetailsResult: ProductDetailsResult = withContext(Dispatchers.IO) { ProductDetailsQueryJob(this@ProductController, params.build()).run() }
         val productDetailsList = productDetailsResult.productDetailsList
        // A null or empty list leaves all three maps unchanged, and the error is shown only when
        // appDataManager.isAvailable() is true.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            if (appDataManager.isAvailable()) {
                showErrorMessage("获取商品列表失败")
            }
            return
        }

        productDetails[yearKey]=   productDetailsList.get(0)
        for (productDetail in productDetailsList) {
            productDetail.subscriptionOfferDetails?.let { items ->
                for (item in items) {
                    val price = GooglePackage()
                    val currency = item.pricingPhases.pricingPhaseList.get(0).priceCurrencyCode
                    // Only the first pricing phase is read; for example 9990000 micros becomes
                    // 9.99 and the price "USD 9.99", while 10000000 becomes "USD 10.0" because the
                    // Double is printed as it is.
                    val priceNumber = item.pricingPhases.pricingPhaseList.get(0).priceAmountMicros / 1000000.0
                    price.price=currency + " " + priceNumber
                    price.basePlanId=item.basePlanId

                    val token = item.offerToken
                    // The month test comes first, so an id containing both words is filed as
                    // month, and an id containing neither is skipped.
                    if (item.basePlanId.contains("month")) {
                        price.title="1 month"
                        packagesByPeriod[monthKey] = price
                        offerTokens[monthKey] = token
                    } else if (item.basePlanId.contains("year")) {
                        price.title="12 months"
                        // For example 59.99 / 12 = 4.9991…, which "#.00" formats as "5.00"; 4.99 /
                        // 12 gives ".42" because "#" prints no leading zero.
                        val monthlyPrice =  priceNumber/12
                        val formattedPrice =(DecimalFormat("#.00").format(monthlyPrice))
                        price.describe=currency + " " + formattedPrice + " per month"
                        packagesByPeriod[yearKey] = price
                        offerTokens[yearKey] = token
                        selectedPackage = price
                    }
                }

                // This runs after each product's offers and fills in only the periods that are
                // present, leaving the other option's views as they were.
                if (packagesByPeriod.size > 0) {
                    packagesByPeriod[yearKey]?.let {
                        binding!!.yearTitle.text = it.title
                        binding!!.yearPrice.text = it.price
                        binding!!.yearDescribe.text = it.describe
                        binding!!.yearOption.tag = it.basePlanId
                    }

                    packagesByPeriod[monthKey]?.let {
                        binding!!.monthTitle.text = it.title
                        binding!!.monthPrice.text = it.price
                        binding!!.monthOption.tag = it.basePlanId
                    }
                }
            }
        }
    }

    override fun loadContent() {


        val isYear = binding!!.yearOption.isSelected
        val productDetail=  productDetails[yearKey]
        val selectedPackage = packagesByPeriod[if (isYear) yearKey else monthKey]
        val token = offerTokens[if (isYear) yearKey else monthKey]

        // Returns without a message if loadProducts has not finished or the selected period had no
        // matching base plan.
        if (productDetail == null || selectedPackage == null || token == null) {
            return
        }
        val selectedOfferToken = token

        // Parameters of the single product to buy
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(productDetail)
        // The offer token picks which base plan and offer of the product is bought.
        paramsBuilder.setOfferToken(selectedOfferToken)
        val productDetailsParamsList = listOf(paramsBuilder.build())

        // Billing flow parameters
        // No old purchase is given, so the flow starts a new subscription rather than replacing one.
        val flowBuilder = BillingFlowParams.newBuilder()
        flowBuilder.setProductDetailsParamsList(productDetailsParamsList)
        val flowParams = flowBuilder.build()

        val client = billingClient
        val hostActivity = activity as Activity

        // Launch the purchase screen of Google Play
        // Errors reach the purchases listener.
        client.launchBillingFlow(hostActivity, flowParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("productDetailsResult", "\"\n" +
                "                productDetailsResult initGooglePay：")

        // Kept in a field so the same handler instance is the one passed to the client's listener.
        purchasesUpdatedListener = PurchaseUpdateHandler(this)

        val hostActivity = requireActivity()
        val pendingParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        // build() throws unless pending purchases for one-time products are enabled.
        val client = BillingClient.newBuilder(hostActivity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(pendingParams)
            .build()
        billingClient = client
        val stateListener = BillingResultListener(this)

        // Connect to the billing service of Google Play
        // The setup result, success or failure, goes to the BillingResultListener.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                stateListener.onBillingResult(billingResult)
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /** Shows the purchase-success toast, as the Alipay path of PaymentFragment does. */
    fun onPurchaseSuccess() {
        showCopiedToast()
    }

    fun showErrorMessage(message: String) {
        lifecycleScope.launch {
            // The message is handled asynchronously in lifecycleScope, so it is dropped if the
            // lifecycle ends first.
            TimestampedEventJob(this@ProductController, message).invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is assigned in onViewCreated, and this call releases the connection
        // started there.
        val client = billingClient
        // Release the billing connection
        // A closed client can't be reused; later setup attempts get the "can't be reused" result.
        client.endConnection()
    }
    companion object {

        const val FLAG_NONE = 0

    }
}
