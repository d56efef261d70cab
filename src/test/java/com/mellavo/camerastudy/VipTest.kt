package com.mellavo.camerastudy

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import app.chat2.CameraCropFragment
import app.chat2.OnboardingFragment
import app.databinding.CameraBinding
import app.databinding.OnboardingBinding
import app.settings.SettingsStore
import org.junit.Assert.assertNull
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat2.PaymentFragment
import app.chat2.ProductController
import backend.Backend
import com.alipay.sdk.app.PayTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** VIP subscription (Google Play), packages (Alipay), the VIP popup and the VIP state, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val email = "vip@example.com"

    @Before
    fun setUp() {
        Screens.startBackend()
        BillingClient.StandIn.reset()
    }

    @After
    fun tearDown() {
        Backend.stop()
        BillingClient.StandIn.reset()
        PayTask.StandIn.reset()
    }

    private fun waitFor(what: String, activity: MainActivity, cond: () -> Boolean) =
        Screens.waitFor(activity, what, 30_000, null, cond)

    /** Logs in the way the app's login does after the server accepted a login, then starts the app. */
    private fun start(meTab: Boolean = true): MainActivity {
        runBlocking { AppDataManager(app).clearSavedUser() }
        Screens.logIn(email)
        val main = Screens.startApp()
        if (meTab) Screens.openMe(main)
        Screens.idle(300)
        return main
    }

    private fun <T : Fragment> shown(main: MainActivity, cls: Class<T>): T? =
        main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isVisible && it.view != null }

    private val plans = """{"productId":"paiplus_subscription_overseas","type":"subs","subscriptionOfferDetails":[
        {"basePlanId":"vip-month","offerIdToken":"offer-month","pricingPhases":[{"priceAmountMicros":4990000,"priceCurrencyCode":"USD"}]},
        {"basePlanId":"vip-year","offerIdToken":"offer-year","pricingPhases":[{"priceAmountMicros":39990000,"priceCurrencyCode":"USD"}]}]}"""

    /** Me tab → the Pai Plus row → the Google Play subscription page. */
    private fun openSubscription(main: MainActivity): ProductController {
        main.personalFragment!!.requireView().findViewById<View>(R.id.text_row11).tap()
        waitFor("the VIP page", main) { shown(main, ProductController::class.java) != null }
        return shown(main, ProductController::class.java)!!
    }

    private fun user() = Backend.store.account("email", email, "")

    /** Plans shown, Subscribe ends unpaid, then a bought plan is checked with the server and the Me tab shows VIP. */
    @Test
    fun googleSubscription() {
        BillingClient.StandIn.setServiceAvailable(true)
        BillingClient.StandIn.addProduct(plans)
        val main = start()
        val page = openSubscription(main)
        val legal = page.binding!!
        waitFor("the plans", main) { legal.yearPrice.text.toString() == "USD 39.99" }
        assertEquals("12 months", legal.yearTitle.text.toString())
        assertEquals("USD 3.33 per month", legal.yearDescribe.text.toString())
        assertEquals("1 month", legal.monthTitle.text.toString())
        assertEquals("USD 4.99", legal.monthPrice.text.toString())

        // The monthly plan, Subscribe: the stand-in's purchase sheet ends unpaid; nothing goes to the server.
        legal.monthOption.tap()
        legal.firstOptionView.tap()
        Screens.idle(1000)
        assertTrue(page.isVisible)
        assertEquals(0L, synchronized(Backend.store) { user().vipUntil })
        Screens.show(main, "vip-google-unpaid")

        // Play reports a bought monthly plan: the app has the server check it, closes the page and the Me tab shows VIP.
        val purchaseToken = "gp-purchase-1"
        Backend.verifyPurchase(purchaseToken)
        BillingClient.StandIn.queuePurchase(Purchase("""{"purchaseToken":"$purchaseToken","productId":"paiplus_subscription_overseas","orderId":"GPA.1"}""", ""))
        legal.firstOptionView.tap()
        waitFor("the page closed", main) { shown(main, ProductController::class.java) == null }
        assertEquals("Purchase successful", ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.tv_toast).text.toString())
        waitFor("the billing client released", main) { !page.billingClient.isReady }
        val until = synchronized(Backend.store) { user().vipUntil }
        assertTrue(until > System.currentTimeMillis() + 29 * 86_400_000L && until < System.currentTimeMillis() + 31 * 86_400_000L)
        val me = main.personalFragment!!.requireView()
        waitFor("the VIP badge", main) { me.findViewById<View>(R.id.vip_badge).isShown }
        assertTrue(Screens.texts(main).contains(app.getString(R.string.free_time_int_s7, Backend.store.formatTime(until))))
        Screens.show(main, "vip-google-paid")
    }

    /** Without plans from Play the page shows none and reports the failure to the server's error log. */
    @Test
    fun noPlansAreReported() {
        BillingClient.StandIn.setServiceAvailable(true)
        val main = start()
        val page = openSubscription(main)
        waitFor("the error report", main) { Backend.traces().any { it.info == "获取商品列表失败" } }
        assertEquals(synchronized(Backend.store) { user().id }, Backend.traces().first { it.info == "获取商品列表失败" }.userId)
        assertEquals(app.getString(R.string.vip_price), page.binding!!.yearPrice.text.toString())
    }

    /** The Alipay package list, pick a package and Alipay, pay; the stand-in answers cancelled. */
    @Test
    fun alipayPackages() {
        val main = start()
        // Nothing in the app opens the package page yet; it is opened the way the Me tab opens the VIP page.
        main.personalFragment!!.replaceFragment(PaymentFragment(), "TAG_FRAGMENT_VIP_BY", null)
        waitFor("the package page", main) { shown(main, PaymentFragment::class.java) != null }
        val page = shown(main, PaymentFragment::class.java)!!
        val legal = page.binding!!
        waitFor("the packages", main) { legal.packageTitle1.text.toString() == "VIP 1 month" }
        assertEquals("¥30.00", legal.packagePrice1.text.toString())
        assertEquals("VIP 1 year", legal.packageTitle2.text.toString())
        assertEquals("¥198.00", legal.packagePrice2.text.toString())

        legal.packageOption2.tap()
        legal.secondOptionView.tap()
        assertTrue(legal.optionSecondary.isChecked)
        legal.firstOptionView.tap()
        waitFor("the order", main) { Backend.orders().isNotEmpty() }
        assertEquals(2, Backend.orders().single().packageId)
        waitFor("the cancelled toast", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_undo_pay) }
        assertTrue(page.isVisible)
        assertEquals(0L, synchronized(Backend.store) { user().vipUntil })
        Screens.show(main, "vip-alipay-cancelled")

        // Alipay reports another failure: the order failure shows.
        PayTask.StandIn.queueResult(mapOf("resultStatus" to "4000", "result" to "", "memo" to "order failed"))
        legal.firstOptionView.tap()
        waitFor("the failure toast", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_developing) }
        assertEquals(2, Backend.orders().size)
        assertTrue(page.isVisible)

        // The agreement's first link opens its web page.
        assertTrue(legal.agreementText.isShown)
        val text = legal.agreementText.text as android.text.Spanned
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).first().onClick(legal.agreementText)
        waitFor("the agreement page", main) { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_WEBVIEW")?.isVisible == true }
        assertEquals(app.getString(R.string.user_agreement_en_url),
            main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_WEBVIEW")!!.requireArguments().getString("KEY_WEB_URL"))
    }

    /** With the free questions used up a photo question opens the VIP popup; its subscribe button opens the VIP page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun vipPopupOpensSubscription() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Screens.onWifi()
        val photo = File.createTempFile("question", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        System.setProperty("camera.stub.picture", photo.path)
        // The app's flag that the free questions are used up.
        runBlocking { SettingsStore.forKey("timeIsOver").putBoolean(app, "timeIsOver", true) }
        try {
            val main = start(meTab = false)
            val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment
            val camera = home.binding as CameraBinding
            waitFor("the camera", main) { home.imageCapture != null }
            camera.cropPanelImage.tap()
            waitFor("the crop view", main) { camera.resultLayout.visibility == View.VISIBLE }
            Screens.idle(1500)
            camera.networkActionImage.tap()
            waitFor("the popup", main) { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_FREE_TIMES_OVER")?.isVisible == true }
            val popup = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_FREE_TIMES_OVER") as OnboardingFragment
            Screens.show(main, "vip-popup")
            assertTrue(Backend.problems(email).isEmpty())

            (popup.binding as OnboardingBinding).leftButton.tap()
            waitFor("the VIP page", main) { shown(main, ProductController::class.java) != null }
            assertNull(main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_FREE_TIMES_OVER"))
            assertTrue(shown(main, ProductController::class.java)!!.requireArguments().getBoolean("KEY_IS_FROM_VIP_POP_WINDOW"))
            Screens.show(main, "vip-from-popup")
        } finally {
            System.clearProperty("camera.stub.picture")
            runBlocking { SettingsStore.forKey("timeIsOver").putBoolean(app, "timeIsOver", false) }
        }
    }

    /** The Me tab shows the VIP badge and expiry the server's VIP info gives, and clears the free-questions-used-up flag. */
    @Test
    fun vipStateFromServer() {
        val until = System.currentTimeMillis() + 10 * 86_400_000L
        synchronized(Backend.store) { user().vipUntil = until }
        runBlocking { SettingsStore.forKey("timeIsOver").putBoolean(app, "timeIsOver", true) }
        val main = start()
        val me = main.personalFragment!!.requireView()
        waitFor("the VIP badge", main) { me.findViewById<View>(R.id.vip_badge).isShown }
        assertTrue(Screens.texts(main).contains(app.getString(R.string.free_time_int_s7, Backend.store.formatTime(until))))
        assertTrue(runBlocking { AppDataManager(app).loadSavedUser()!!.isVip })
        waitFor("the flag cleared", main) { !runBlocking { SettingsStore.forKey("timeIsOver").observeBoolean(app, "timeIsOver", false) } }
    }
}
