/*
 * Opens the affiliate web page in a new fragment once showPhoneNumberInputIfNeeded(1) returns
 * true. It fills a Bundle with an empty toolbar title, a URL picked from string resources by
 * isAmbassador and the resolved language, the saved user name, the stored token and an "Android"
 * interface marker. It then builds the fragment with FragmentFactory.newInstance and shows it
 * through replaceFragment.
 */
package app.chat2

import android.os.Bundle
import app.settings.LanguageResolver
import com.mellavo.camerastudy.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadWebViewCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)


    override suspend fun invoke(scope: CoroutineScope) {
        // A false result returns before any bundle is built, so no fragment is shown.
        if (!owner.showPhoneNumberInputIfNeeded(1)) return

        val bundle = Bundle()
        bundle.putString("KEY_WEB_TOOL_BAR_TITLE", "")
        val language = LanguageResolver.getLanguage2(owner.requireActivity())
        // The empty start value is always replaced, since the ambassador and non-ambassador
        // branches each end in an unconditional case.
        var url = ""
        // isAmbassador picks the success page set; zh-hk or zh picks a variant, and any other
        // language gets the default page.
        if (owner.isAmbassador && language == "zh-hk") {
            url = owner.getString(R.string.affiliate_success_hk_url)
        } else if (owner.isAmbassador && language == "zh") {
            url = owner.getString(R.string.affiliate_success_zh_url)
        } else if (owner.isAmbassador) {
            url = owner.getString(R.string.affiliate_success_url)
        } else if (!owner.isAmbassador && language == "zh-hk") {
            url = owner.getString(R.string.affiliate_hk_url)
        } else if (!owner.isAmbassador && language == "zh") {
            url = owner.getString(R.string.affiliate_zh_url)
        } else if (!owner.isAmbassador) {
            url = owner.getString(R.string.affiliate_url)
        }

        bundle.putString("KEY_WEB_URL", url)
        val learnInfo = owner.logonRepo.loadSavedUser()
        // Account is null when loadSavedUser() returns null.
        bundle.putString("KEY_WEB_ACCOUNT", learnInfo?.userName)
        bundle.putString("KEY_WEB_TOKEN", owner.logonRepo.loadUserToken())
        bundle.putString("KEY_WEB_NEED_INTERFACE", "Android")
        owner.replaceFragment(FragmentFactory.newInstance(bundle), "TAG_FRAGMENT_WEBVIEW", null)
    }
}
