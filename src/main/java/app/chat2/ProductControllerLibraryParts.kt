// Holds ProductController's decompiled Play Billing library internals that can't compile: BillingClientImpl's private state and connection setup/teardown, QueryProductDetailsParams and BillingFlowParams builder checks, the buy-intent bundle and launch-flow checks (v8.*, t.q1_2/t.r1_2, hh.z0_2, k5.a_2, i8.a_2, o5.c_2, m2.c_2, play_billing s_2/f_2/j_2); these internals have no public API to point at, and the compiled ProductController uses the public BillingClient calls instead. Not built (listed in build/excluded.txt).
package app.chat2

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.j_2
import com.google.android.gms.internal.play_billing.s_2
import com.mellavo.camerastudy.http.bean.GooglePackage
import databinding.LegalBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import purchase.PurchaseUpdateHandler
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Fields below hold the state that loadProducts fills and loadContent reads; billingClient is
 * created in onViewCreated and closed in onDestroy, so both of those run around every purchase
 * attempt.
 */
class ProductController : BaseLegalFragment<LegalBinding>() {
    /**
     * Only loadProducts writes this, and only with the yearly package; loadContent declares its
     * own local of the same name and does not read this field.
     */
    var selectedPackage: GooglePackage? = null
    /**
     * Keyed by yearKey or monthKey, so at most two packages are held; a later base plan whose id
     * matches the same period replaces the earlier one.
     */
    val packagesByPeriod = LinkedHashMap<String, GooglePackage>()
    /**
     * Offer tokens share the keys of packagesByPeriod; loadContent needs both entries for the
     * chosen period, plus productDetails[yearKey], or it returns without starting a purchase.
     */
    val offerTokens = LinkedHashMap<String, String>()
    /**
     * Only ever written under yearKey, with the first entry of the query result; loadContent reads
     * that same entry for both the monthly and the yearly purchase.
     */
    val productDetails = LinkedHashMap<String, v8.h_2>()
    /**
     * lateinit: onViewCreated assigns it, so calling loadContent or onDestroy before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: v8.a_2
    lateinit var purchasesUpdatedListener: PurchaseUpdateHandler
    val yearKey = "year"
    val monthKey = "month"

    /**
     * Suspends while the details query runs on Dispatchers.IO, then fills the maps and writes
     * prices into binding; binding!! throws if the view is gone when the query returns.
     */
    suspend fun loadProducts() {

        val productBuilder = i8.a_2()
        productBuilder.b = "paiplus_subscription_overseas"
        productBuilder.c = "subs"
        val productList = listOf(v8.k_2(productBuilder))
        val params = o5.c_2()
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // The b value of each product, apart from "play_pass_subs", goes into a set, so duplicate
        // values count once; two or more distinct values throw.
        val productTypes: MutableSet<String> = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        // The list must be stored in params before the query job runs, since the job receives
        // params as it stands.
        params.b = f_2.v(productList)

        // withContext suspends until ProductDetailsQueryJob returns, so the code below always sees
        // a finished result, never a partial one.
        val productDetailsResult: v8.i_2 = withContext(Dispatchers.IO, ProductDetailsQueryJob(this, params))
         val productDetailsList = productDetailsResult.b
        // A null or empty list leaves all three maps unchanged, so a later loadContent returns
        // early; the message shows only while appDataManager.isAvailable() is true.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            if (appDataManager.isAvailable()) {
                showErrorMessage("获取商品列表失败")
            }
            return
        }

        // Stored before the loop, so productDetails holds an entry even when no base plan below
        // matches "month" or "year".
        productDetails[yearKey]=   productDetailsList.get(0)
        for (productDetail in productDetailsList) {
            // Products whose h is null are skipped, including their UI update below.
            productDetail.h?.let { items ->
                for (item in items) {
                    val price = GooglePackage()
                    // Both reads use entry 0 of item.c.a; an empty list there throws
                    // IndexOutOfBoundsException and ends loadProducts.
                    val currency = item.c.a.get(0).b
                    // The a value is divided by 1000000.0 and the double is appended as is:
                    // 12990000 gives "12.99" and 10000000 gives "10.0", so price reads as the b
                    // text, a space, then that number.
                    val priceNumber = item.c.a.get(0).a / 1000000.0
                    price.price=currency + " " + priceNumber
                    price.basePlanId=item.a

                    val token = item.b
                    // "month" is tested first, so an id containing both words counts as monthly;
                    // ids containing neither are ignored.
                    if (item.a.contains("month")) {
                        price.title="1 month"
                        packagesByPeriod[monthKey] = price
                        offerTokens[monthKey] = token
                    } else if (item.a.contains("year")) {
                        price.title="12 months"
                        // The per-month figure uses "#.00", which keeps two decimals but drops a
                        // leading zero: 120.0 gives "10.00", while 6.0 gives ".50".
                        val monthlyPrice =  priceNumber/12
                        val formattedPrice =(DecimalFormat("#.00").format(monthlyPrice))
                        price.describe=currency + " " + formattedPrice + " per month"
                        packagesByPeriod[yearKey] = price
                        offerTokens[yearKey] = token
                        // Only the yearly branch updates selectedPackage, so it stays null when no
                        // yearly plan is found.
                        selectedPackage = price
                    }
                }

                // Runs once per product inside the outer loop, so the views show whatever the maps
                // hold after each product; only the yearly option gets a describe text.
                if (packagesByPeriod.size > 0) {
                    packagesByPeriod[yearKey]?.let {
                        binding!!.yearTitle.text = it.title
                        binding!!.yearPrice.text = it.price
                        binding!!.yearDescribe.text = it.describe
                        // The base plan id goes into the option's tag.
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

    /**
     * Turns the selected period into a purchase launch; every check below runs in order, and the
     * first failing one either throws or reports a result through client.e and client.b.
     */
    override fun loadContent() {


        // The yearly option's selected state alone picks the key: anything other than a selected
        // yearly option buys the monthly plan.
        val isYear = binding!!.yearOption.isSelected
        val productDetail=  productDetails[yearKey]
        val selectedPackage = packagesByPeriod[if (isYear) yearKey else monthKey]
        val token = offerTokens[if (isYear) yearKey else monthKey]

        // Any missing piece, for example before loadProducts has filled the maps, ends the call
        // with no error shown.
        if (productDetail == null || selectedPackage == null || token == null) {
            return
        }
        val selectedOfferToken = token

        // Parameters of the single product to buy
        val paramsBuilder = k5.a_2()
        paramsBuilder.b = productDetail
        if (productDetail.a() != null) {
            val defaultOfferToken = productDetail.a().a
            if (defaultOfferToken != null) {
                paramsBuilder.c = defaultOfferToken
            }
        }
        // token is already non-null here, so only an empty string reaches this throw.
        if (TextUtils.isEmpty(selectedOfferToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        paramsBuilder.c = selectedOfferToken
        if (paramsBuilder.b == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        val productDetailsParamsList = listOf(v8.b_2(paramsBuilder))

        // Billing flow parameters
        val flowBuilder = t.q1_2()
        val updateBuilder = v8.c_2(0)
        updateBuilder.c = 0
        updateBuilder.d = true
        flowBuilder.f = updateBuilder
        flowBuilder.d = ArrayList(productDetailsParamsList)
        val skuDetails = flowBuilder.e as ArrayList<*>?
        val hasSkuDetails = skuDetails != null && !skuDetails.isEmpty()
        val paramsList = flowBuilder.d as List<*>?
        val hasProductDetails = paramsList != null && !paramsList.isEmpty()
        // Exactly one of e and d must be non-empty; here d holds the single params entry and e is
        // not set by this code.
        if (!hasSkuDetails && !hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductDetails) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        if (hasSkuDetails) {
            if ((flowBuilder.e as ArrayList<*>).contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if ((flowBuilder.e as ArrayList<*>).size > 1) {
                a0.l_2.p((flowBuilder.e as ArrayList<*>)[0])
                throw NullPointerException()
            }
        } else {
            // Entry 0 sets the rule for the rest: every later entry must share its a.d unless the
            // entry's value is "play_pass_subs". With one entry, only the null check applies.
            val firstParams = (flowBuilder.d as List<*>)[0] as v8.b_2
            for (index in 0 until (flowBuilder.d as List<*>).size) {
                val params = (flowBuilder.d as List<*>)[index] as v8.b_2?
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (index != 0) {
                    val details = params.a
                    if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // optString returns an empty string when "packageName" is absent, so the comparison
            // below treats absent and empty names as equal.
            val packageName = firstParams.a.b.optString("packageName")
            for (params in flowBuilder.d as List<*>) {
                val item = params as v8.b_2
                if (firstParams.a.d != "play_pass_subs" && item.a.d != "play_pass_subs"
                    && packageName != item.a.b.optString("packageName")
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }
        val flowParams = hh.z0_2()
        if (hasSkuDetails) {
            a0.l_2.p((flowBuilder.e as ArrayList<*>)[0])
            throw NullPointerException()
        }
        flowParams.a = hasProductDetails &&
                !((flowBuilder.d as List<*>)[0] as v8.b_2).a.b.optString("packageName").isEmpty()
        flowParams.c = flowBuilder.b as String?
        flowParams.d = flowBuilder.c as String?
        val subscriptionParams = flowBuilder.f as v8.c_2
        // TextUtils.isEmpty(null) is always true, so hasOldPurchase is true exactly when
        // subscriptionParams.a is non-empty.
        val hasOldPurchase = !(TextUtils.isEmpty(subscriptionParams.a) && TextUtils.isEmpty(null))
        val hasOriginalTransaction = !TextUtils.isEmpty(subscriptionParams.b)
        if (hasOldPurchase && hasOriginalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!subscriptionParams.d && !hasOldPurchase && !hasOriginalTransaction) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        // Fields are copied crosswise: a to c, c to b, b to d. The bundle code reads c as
        // "oldSkuPurchaseToken", b as the proration mode and d as "originalExternalTransactionId".
        val updateParams = t.r1_2(null as Any?)
        updateParams.c = subscriptionParams.a
        updateParams.b = subscriptionParams.c
        updateParams.d = subscriptionParams.b
        flowParams.e = updateParams
        val skuDetailsCopy = flowBuilder.e as ArrayList<*>?
        flowParams.g = if (skuDetailsCopy != null) ArrayList(skuDetailsCopy) else ArrayList<Any?>()
        flowParams.b = flowBuilder.a
        val paramsCopy = flowBuilder.d as List<*>?
        flowParams.f = if (paramsCopy != null) f_2.v(paramsCopy) else j_2.e

        val client = billingClient
        val hostActivity = activity as Activity

        // Launch the purchase screen of Google Play
        if (client.d != null && client.d.b != null) {
            // The same client.a() check that onViewCreated treats as an already valid connection;
            // when it is false the purchase stops with the v8.r_2.g result.
            if (!client.a()) {
                val result = v8.r_2.g
                client.e(v8.p_2.a(2, 2, result))
                client.b(result)
            } else {
                val skuDetailsList = ArrayList<Any?>()
                skuDetailsList.addAll(flowParams.g as ArrayList<*>)
                val productParamsList = flowParams.f as f_2
                val skuIterator = skuDetailsList.iterator()
                a0.l_2.p(if (skuIterator.hasNext()) skuIterator.next() else null)
                val paramsIterator = productParamsList.iterator()
                // The cast throws when productParamsList is empty, so the code below can rely on
                // firstParams existing.
                val firstParams = (if (paramsIterator.hasNext()) paramsIterator.next() else null) as v8.b_2
                val firstProduct = firstParams.a
                val productId = firstProduct.c
                val productType = firstProduct.d
                if (productType == "subs" && !client.i) {
                    s_2.e("BillingClient", "Current client doesn't support subscriptions.")
                    val result = v8.r_2.i
                    client.e(v8.p_2.a(9, 2, result))
                    client.b(result)
                } else {
                    // Any account or profile id, replacement transaction id, non-zero proration
                    // mode, flowParams.a or flowParams.b counts; in this flow a non-empty package
                    // name alone makes the client need k.
                    val hasExtraParams = flowParams.c != null || flowParams.d != null
                            || (flowParams.e as t.r1_2).d != null || (flowParams.e as t.r1_2).b != 0
                            || flowParams.a || flowParams.b
                    // These three checks run in order and the first failing one reports its own
                    // code (18, 19 or 20) through client.e and passes its result to client.b.
                    if (hasExtraParams && !client.k) {
                        s_2.e("BillingClient", "Current client doesn't support extra params for buy intent.")
                        val result = v8.r_2.d
                        client.e(v8.p_2.a(18, 2, result))
                        client.b(result)
                    } else if (skuDetailsList.size > 1 && !client.o) {
                        s_2.e("BillingClient", "Current client doesn't support multi-item purchases.")
                        val result = v8.r_2.j
                        client.e(v8.p_2.a(19, 2, result))
                        client.b(result)
                    } else if (!productParamsList.isEmpty() && !client.p) {
                        s_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                        val result = v8.r_2.l
                        client.e(v8.p_2.a(20, 2, result))
                        client.b(result)
                    } else {
                        val future: Future<*>?
                        val errorCode: Int
                        // With k set, a full option bundle is sent through v8.n_2 and a null
                        // response is reported with 78; without it v8.m_2 is used with no bundle
                        // and 80 instead.
                        if (client.k) {
                            val pendingEnabled = client.l
                            val subsPendingEnabled = client.q
                            val pendingParams = client.t
                            val oneTimePending = pendingParams.a
                            val prepaidPending = pendingParams.b
                            val alternativeBilling = client.u
                            val libraryVersion = client.b
                            // Each option is added only when it is set, so an empty id or a false
                            // flag leaves its key out instead of sending an empty value.
                            val bundle = Bundle()
                            bundle.putString("playBillingLibraryVersion", libraryVersion)
                            val subscriptionUpdate = flowParams.e as t.r1_2
                            if (subscriptionUpdate.b != 0) {
                                bundle.putInt("prorationMode", subscriptionUpdate.b)
                            }
                            if (!TextUtils.isEmpty(flowParams.c as String?)) {
                                bundle.putString("accountId", flowParams.c as String?)
                            }
                            if (!TextUtils.isEmpty(flowParams.d as String?)) {
                                bundle.putString("obfuscatedProfileId", flowParams.d as String?)
                            }
                            if (flowParams.b) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                            }
                            if (!TextUtils.isEmpty(subscriptionUpdate.c as String?)) {
                                bundle.putString("oldSkuPurchaseToken", subscriptionUpdate.c as String?)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null)
                            }
                            if (!TextUtils.isEmpty(subscriptionUpdate.d as String?)) {
                                bundle.putString("originalExternalTransactionId", subscriptionUpdate.d as String?)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null)
                            }
                            // Pending-purchase keys need both the client flag and the matching
                            // pendingParams flag; one true flag alone adds nothing.
                            if (pendingEnabled && oneTimePending) {
                                bundle.putBoolean("enablePendingPurchases", true)
                            }
                            if (subsPendingEnabled && prepaidPending) {
                                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                            }
                            if (alternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true)
                            }
                            if (!skuDetailsList.isEmpty()) {
                                val skuDetailsTokens = ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                ArrayList<String>()
                                val skuDetailsIterator = skuDetailsList.iterator()
                                if (skuDetailsIterator.hasNext()) {
                                    a0.l_2.p(skuDetailsIterator.next())
                                    throw NullPointerException()
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                if (skuDetailsList.size > 1) {
                                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                    if (1 < skuDetailsList.size) {
                                        a0.l_2.p(skuDetailsList[1])
                                        throw NullPointerException()
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            } else {
                                val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                val detailsTokens = ArrayList<String>()
                                val offerIdTokens = ArrayList<String>()
                                val serializedDocIds = ArrayList<String>()
                                // Every entry adds its offer token, even an empty one; detail
                                // tokens and serialized ids are added only when non-empty, and
                                // entries after the first also go into the additional lists. With
                                // one entry, "SKU_OFFER_ID_TOKEN_LIST" has one item and no
                                // additional keys are put.
                                for (index in 0 until productParamsList.size) {
                                    val params = productParamsList[index] as v8.b_2
                                    val details = params.a
                                    if (!details.f.isEmpty()) {
                                        detailsTokens.add(details.f)
                                    }
                                    offerIdTokens.add(params.b)
                                    if (!TextUtils.isEmpty(details.g)) {
                                        serializedDocIds.add(details.g)
                                    }
                                    if (index > 0) {
                                        additionalSkus.add((productParamsList[index] as v8.b_2).a.c)
                                        additionalSkuTypes.add((productParamsList[index] as v8.b_2).a.d)
                                    }
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            }
                            // Only the ProductDetails branch puts this key, so that path also
                            // requires client.m; the return skips the launch.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                val result = v8.r_2.k
                                client.e(v8.p_2.a(21, 2, result))
                                client.b(result)
                                return
                            }
                            val hasPackageName: Boolean
                            if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"))
                                hasPackageName = true
                            } else {
                                hasPackageName = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            // A "PROXY_PACKAGE" extra on the host activity's intent is forwarded
                            // together with that package's version name; when the package is not
                            // installed the version becomes "package not found". A null intent is
                            // only logged.
                            val intent = hostActivity.intent
                            if (intent == null) {
                                s_2.e("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        client.e.packageManager.getPackageInfo(proxyPackage, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            // The first matching case wins: with client.p and at least one params
                            // entry the value is 17, even if n and a package name are also
                            // present; otherwise 15, then 9, and 6 when none apply.
                            val apiVersion = if (client.p && !productParamsList.isEmpty()) 17
                            else if (client.n && hasPackageName) 15
                            else if (client.l) 9
                            else 6
                            future = client.d(
                                v8.n_2(client, apiVersion, productId, productType, flowParams, bundle),
                                5000L, null, client.c
                            )
                            errorCode = 78
                        } else {
                            future = client.d(v8.m_2(client, productId, productType, 1), 5000L, null, client.c)
                            errorCode = 80
                        }
                        try {
                            if (future == null) {
                                val result = v8.r_2.g
                                client.e(v8.p_2.a(25, 2, result))
                                client.b(result)
                                return
                            }
                            // Future.get blocks the calling thread until the response arrives or
                            // 5000 ms pass.
                            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val responseCode = s_2.a("BillingClient", response)
                            val debugMessage = s_2.c("BillingClient", response)
                            // Any non-zero code ends the flow; the reported code is 23 when a
                            // response bundle came back, and 78 or 80 from above when it did not.
                            if (responseCode != 0) {
                                s_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode)
                                val result = v8.r_2.a(responseCode, debugMessage)
                                client.e(v8.p_2.a(if (response != null) 23 else errorCode, 2, result))
                                client.b(result)
                                return
                            }
                            // Only a zero response code reaches here; the "BUY_INTENT"
                            // PendingIntent is handed to ProxyBillingActivity, which the host
                            // activity starts.
                            val proxyIntent = Intent(hostActivity, ProxyBillingActivity::class.java)
                            proxyIntent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                            hostActivity.startActivity(proxyIntent)
                        } catch (e: TimeoutException) {
                            s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                            val result = v8.r_2.h
                            client.e(v8.p_2.a(4, 2, result))
                            client.b(result)
                            return
                        } catch (e: CancellationException) {
                            s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                            val result = v8.r_2.h
                            client.e(v8.p_2.a(4, 2, result))
                            client.b(result)
                            return
                        } catch (e: Exception) {
                            s_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                            val result = v8.r_2.g
                            client.e(v8.p_2.a(5, 2, result))
                            client.b(result)
                            return
                        }
                    }
                }
            }
        } else {
            // Unlike the other failure paths, this result goes only to client.e and not to
            // client.b.
            val result = v8.r_2.n
            client.e(v8.p_2.a(12, 2, result))
        }
    }

    /**
     * Creates the purchase listener and billing client, then starts the connection; loadProducts
     * and loadContent depend on what this sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("productDetailsResult", "\"\n" +
                "                productDetailsResult initGooglePay：")

        purchasesUpdatedListener = PurchaseUpdateHandler(this)

        val hostActivity = requireActivity()
        var errorCode = 1
        val pendingParams = m2.c_2(true, false)
        if (!pendingParams.a) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        // The listener must exist before the client is built because the client takes it as a
        // constructor argument; storing the client here is what makes billingClient usable
        // elsewhere.
        val client = v8.a_2(pendingParams, hostActivity, purchasesUpdatedListener)
        billingClient = client
        val stateListener = BillingSetupListener(this)

        // Connect to the billing service of Google Play
        if (client.a()) {
            s_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.f(v8.p_2.b(6))
            // An already valid connection gets its result at once, with no new binding.
            stateListener.a(v8.r_2.f)
        } else if (client.a == 1) {
            s_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = v8.r_2.c
            client.e(v8.p_2.a(37, 6, result))
            stateListener.a(result)
        } else if (client.a == 3) {
            s_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            val result = v8.r_2.g
            client.e(v8.p_2.a(38, 6, result))
            stateListener.a(result)
        } else {
            client.a = 1
            s_2.d("BillingClient", "Starting in-app billing setup.")
            client.h = v8.o_2(client, stateListener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only the first matching service is tried, and it must belong to
            // "com.android.vending" and have a name.
            val services = client.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = component
                        bindIntent.putExtra("playBillingLibraryVersion", client.b)
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns with
                        // the state still 1 and stateListener not called here; it was passed into
                        // v8.o_2, which is stored in client.h.
                        if (client.e.bindService(bindIntent, client.h, 1)) {
                            s_2.d("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        s_2.e("BillingClient", "Connection to Billing service is blocked.")
                        errorCode = 39
                    } else {
                        s_2.e("BillingClient", "The device doesn't have valid Play Store.")
                        errorCode = 40
                    }
                }
            } else {
                // An empty or null service list gives 41; a first service with null serviceInfo
                // keeps errorCode at its starting value of 1.
                errorCode = 41
            }
            // Going back to 0 lets a later setup reach this branch again rather than being refused
            // as already connecting.
            client.a = 0
            s_2.d("BillingClient", "Billing service unavailable on device.")
            val result = v8.r_2.b
            client.e(v8.p_2.a(errorCode, 6, result))
            stateListener.a(result)
        }
    }

    /**
     * Releases the billing connection; the finally block sets state 3 even when a step throws, so
     * this client is never set up again.
     */
    override fun onDestroy() {
        super.onDestroy()
        val client = billingClient
        client.f(v8.p_2.b(12))
        // Release the billing connection
        try {
            if (client.d != null) {
                val broadcastManager = client.d
                val receiver = broadcastManager.d
                val context = broadcastManager.a
                receiver.b(context)
                broadcastManager.e.b(context)
            }
            if (client.h != null) {
                val connection = client.h
                val lock = connection.a
                // c and b are changed together under connection.a so no other holder of that lock
                // sees one without the other.
                synchronized(lock) {
                    connection.c = null
                    connection.b = true
                }
            }
            // The service is unbound only when both h and g are set, and h is cleared afterwards
            // so it is not unbound twice.
            if (client.h != null && client.g != null) {
                s_2.d("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.h)
                client.h = null
            }
            client.g = null
            val executor = client.v
            // The executor is shut down with shutdownNow and the field cleared, so nothing submits
            // work to it after teardown.
            if (executor != null) {
                executor.shutdownNow()
                client.v = null
            }
        } catch (e: Exception) {
            // Errors during teardown are only logged, never rethrown, so onDestroy always
            // finishes.
            s_2.f("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            client.a = 3
        }
    }
}
