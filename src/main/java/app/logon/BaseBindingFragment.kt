/*
 * A base Fragment for pages built on a ViewBinding. It inflates the view, shows or hides the
 * action bar, wires the optional toolbar and keeps a shown flag in step with the lifecycle. It
 * also holds shared navigation helpers that stack pages on R.id.fragment_container in the
 * activity's fragment manager: each new page is added over the current one, which is hidden, and
 * back-stack entries undo that. observeLogon asks for general-information data once per process,
 * then on later calls only asks for what the cache lacks. handleLoginExpired resets navigation to
 * the personal page when the response code is 205.
 */
package app.logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar
import state.TabState
import app.share.InstallWaitFlow
import app.chat.AppDataManager
import app.chat.LearnCacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat2.AiChatFragment
import app.chat2.CameraCropFragment
import app.chat2.LearnStatsFragment
import app.chat2.LoginFragment2
import app.chat2.WebFragment
import app.request.ActionDispatcher
import app.request.RequestGeneralInformation
import app.settings.LanguageResolver
import app.settings.SettingsStore
import app.settings.ToastHelper

/**
 * Base for fragments whose views come from a ViewBinding, created in onCreateView.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: T


    /**
     * True while the page is visible to the user. onResume sets it, onStop clears it, and
     * onHiddenChanged sets it to the inverse of the hidden flag.
     */
    var shownNow = false
    /**
     * Built on first access from the application context. requireContext throws if that first
     * access comes before the fragment is attached.
     */
    val logonRepo by lazy {
        AppDataManager(
            requireContext().applicationContext
        )
    }


    /**
     * Built on first access with the hosting activity, so that first access also has to happen
     * while the fragment is attached.
     */
    val dataRepo by lazy {
        LearnCacheWriter(
            requireActivity()
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Does nothing by default. Subclasses override it to react to the toolbar's right button.
     */
    open fun onToolbarRightClick(){}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The new binding is stored before anything else reads it. Subclasses get the container as
        // the parent for inflation.
        binding = createBinding(container)
        val root = binding!!.root
        // The action bar is hidden only for main-tab pages and shown for all others. The activity
        // has to be an AppCompatActivity or the cast throws.
        if (isMainTab()){
            val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
            toolbar?.hide()
        }else{
            val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
            toolbar?.show()
        }
        // Layouts without R.id.mtb get null here, and the listeners are skipped. The first lambda
        // goes back; the second runs the page's right-button action, onToolbarRightClick.
        val toolBar = root.findViewById<MellaVoToolBar>(R.id.mtb)
        toolBar?.setClickListeners({
            requireActivity()
                .onBackPressedDispatcher.onBackPressed()
        }) {
           onToolbarRightClick()
        }
        // Runs after binding is set and the toolbar listeners are in place, and before the root
        // view goes back to the framework.
        onBindingReady()
        return root
    }


    abstract fun onBackAction()

    abstract fun createBinding(parent: ViewGroup?): T



    open fun onBindingReady() {}  //其他创建完成后的操作



    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onHiddenChanged(hiddenNow: Boolean) {
        if (!hiddenNow) {
            onShown()
        }
        // The stored value is the inverse of the framework flag. With onResume and onStop, shownNow
        // is true while the fragment is shown.
        shownNow = !hiddenNow
    }


    override fun onStop() {
        super.onStop()
        shownNow = false
    }

    override fun onResume() {
        super.onResume()
        shownNow = true
        // onShown runs on every resume as well as when the fragment is unhidden.
        onShown()
    }


    open fun onShown() {

    }




    /**
     * Only CameraCropFragment counts as a main tab by default. Subclasses can override this to
     * change whether the action bar is hidden.
     */
    open fun isMainTab():Boolean{
        return this is CameraCropFragment
    }

    /**
     * The global initialized flag picks the path. On the first call, all five report continuations
     * run with no checks. On later calls, each key is checked against the cache and requested only
     * when it is missing. The flag is set before anything is launched, so a second call that
     * arrives before those coroutines finish already takes the checking path.
     */
    fun observeLogon(logonViewModel: ActionDispatcher) {
        val shouldCheckCache = com.bumptech.glide.AppGlobals.application.initialized
        if (!shouldCheckCache) {
            // 标记为已初始化，以后不再检查
            com.bumptech.glide.AppGlobals.application.initialized = true
            // Each continuation runs in its own coroutine on the fragment's lifecycleScope, so
            // they run side by side and are cancelled when the lifecycle is destroyed.
            lifecycleScope.launch {
                WeixinReportContinuation(logonViewModel, null).invoke(this, null)
            }
            lifecycleScope.launch {
                SoulSoupReportContinuation(logonViewModel, null).invoke(this, null)
            }
            lifecycleScope.launch {
                PracticeInfoReportContinuation(logonViewModel, null).invoke(this, null)
            }
            lifecycleScope.launch {
                PaiPlusReportContinuation(logonViewModel, null).invoke(this, null)
            }
            lifecycleScope.launch {
                ImagePlusReportContinuation(logonViewModel, null).invoke(this, null)
            }
        } else {
            // 已初始化过，逐项检查，按需重新请求
            lifecycleScope.launch {
                // 当 isSoulSoupPresent 返回false时，才重新请求
                val isSoulSoupPresent = withContext(Dispatchers.IO) {
                    // The cache read runs on the IO dispatcher. A false result leads to a
                    // RequestGeneralInformation dispatch for this key back on the launching
                    // dispatcher.
                    app.chat.isFieldPresentCoroutine(dataRepo)
                }

                if (!isSoulSoupPresent){
                    logonViewModel.dispatch(
                        RequestGeneralInformation(
                            "soul_soup"
                        )
                    )
                }

            }

            lifecycleScope.launch {
                val isPracticeInfoValid = withContext(Dispatchers.IO) {
                    app.chat.hasPractiseInfoCoroutine(dataRepo)
                }
                if (!isPracticeInfoValid) {
                    logonViewModel.dispatch(
                        RequestGeneralInformation(
                            "practice_info"
                        )
                    )
                }
            }

            lifecycleScope.launch {
                val isPaiPlusValid = withContext(Dispatchers.IO) {
                    app.chat.hasPaiPlusInfoCoroutine(dataRepo)
                }
                if (!isPaiPlusValid) {
                    logonViewModel.dispatch(
                        RequestGeneralInformation(
                            "pai_plus"
                        )
                    )
                }
            }
            lifecycleScope.launch {
                val isWeixinPresent = withContext(Dispatchers.IO) {
                    // A blank stored name counts as absent. For example, "" or "  " gives false,
                    // so the request is dispatched.
                    app.chat.loadNameCoroutine(dataRepo).isNotBlank()
                }

                if (!isWeixinPresent){
                    logonViewModel.dispatch(
                        RequestGeneralInformation(
                            "weixin"
                        )
                    )
                }

            }


        }
    }

    /**
     * Returns true when hasLoggedInUser succeeds. Otherwise it pushes LoginFragment2 carrying the logon
     * type and returns false, so callers should stop their flow on false.
     */
    suspend fun showPhoneNumberInputIfNeeded(logonType:Int):Boolean {
        // Suspends while the login state is read.
        if (logonRepo.hasLoggedInUser()){
            return true
        }else{
            val bundle = Bundle()
            bundle.putInt("KEY_LOGON_TYPE",logonType)
            val logonPhoneNumberInputFragment = LoginFragment2()
            logonPhoneNumberInputFragment.arguments = bundle
            // The page goes onto the back stack under the tag given here, so popping that entry
            // shows this fragment again.
            replaceFragment(logonPhoneNumberInputFragment, "TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT", bundle)
        }
        return false
    }

    /**
     * Pops the top entry of the activity's fragment back stack. This undoes the most recent
     * hide/show transaction made by replaceFragment or showAiChat.
     */
    fun popBackStack(){
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun showPrivacyPolicy() {
        val bundle = Bundle()
        bundle.putString("KEY_WEB_TOOL_BAR_TITLE",getString(R.string.text_mellavo_web_title5))
        // The English URL is used only when the resolver reports English; every other language
        // gets the default URL.
        if (LanguageResolver.isEnglish(requireActivity())){
            bundle.putString(
                "KEY_WEB_URL",
                getString(R.string.privacy_en_url)
            )
        }else{
            bundle.putString(
                "KEY_WEB_URL",
                getString(R.string.privacy_url)
            )
        }

        val webFragment = WebFragment()
        webFragment.arguments = bundle
        // The arguments are already set above, so passing null leaves them as they are.
        replaceFragment(webFragment, "TAG_FRAGMENT_WEBVIEW", null)
    }

    fun showUserAgreement() {
        val bundle = Bundle()
        bundle.putString("KEY_WEB_TOOL_BAR_TITLE", getString(R.string.text_mellavo_web_title7))
        if (LanguageResolver.isEnglish(requireActivity())){
            bundle.putString("KEY_WEB_URL",getString(R.string.user_agreement_en_url))
        }
        else{
            bundle.putString("KEY_WEB_URL", getString(R.string.user_agreement_url))
        }
        val webFragment = WebFragment()
        webFragment.arguments = bundle
        replaceFragment(webFragment, "TAG_FRAGMENT_WEBVIEW", null)
    }



    /**
     * One AI chat fragment is cached on MainActivity and added to fragment_container only once.
     * Later calls reuse it and overwrite its arguments, even with null.
     */
    fun showAiChat(bundle: Bundle?){
        val activity = (requireActivity() as MainActivity)
        var aiFragment = activity.aiChatFragment
        val mainFragmentNavHostFragmentManager =  activity.supportFragmentManager
        val tag = "TAG_FRAGMENT_AI_CHAT"
        // The first call creates the fragment and adds it. The block below then sets the arguments
        // on both paths, because the cached field is non-null by that point.
        if (aiFragment==null) {
            aiFragment = AiChatFragment()
            activity.aiChatFragment = aiFragment
            // 添加
            mainFragmentNavHostFragmentManager.
            beginTransaction().add(R.id.fragment_container, aiFragment, tag).commit()
        }else{
            aiFragment.arguments = bundle
        }
        if (activity.aiChatFragment!=null) {
            val aiChatFragment = activity.aiChatFragment!!
            aiChatFragment.arguments = bundle
            //隐藏
            mainFragmentNavHostFragmentManager.
            beginTransaction().hide(this).show(aiChatFragment).addToBackStack(tag).commit()
        }
    }

    /**
     * Writes the boolean under "timeIsOver" in a coroutine, so the call returns before the write
     * finishes.
     */
    fun launchTimeCheck(isLoigin:Boolean){
        lifecycleScope.launch {
             SettingsStore.forKey("timeIsOver").putBoolean(requireContext(),"timeIsOver",isLoigin)

        }
    }

    /**
     * Reads the same "timeIsOver" key that launchTimeCheck writes, passing false as the default.
     */
    suspend fun checkTimeIsOver():Boolean{
        return SettingsStore.forKey("timeIsOver").observeBoolean(requireContext(), "timeIsOver",false)
    }
    /**
     * @param tag 添加到 R.id.fragment_container 时使用的 tag，同时作为返回栈的名称
     */
    fun replaceFragment(fragment1: BaseBindingFragment<*>, tag: String?, bundle: Bundle? = null) {
        // With a null bundle, any arguments the fragment already has stay in place.
        bundle?.let {
            fragment1.arguments = it
        }
        fragment1.let {
            // The new page is added over the current one rather than replacing it. This page stays
            // in the container, only hidden, and popping the entry reverses both the add and the
            // hide.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container,fragment1,tag)
                .hide(this@BaseBindingFragment).show(fragment1).addToBackStack(tag).commit()
        }
    }


    /**
     * Acts only when the code is 205 and then returns true. Any other code returns false and
     * leaves everything unchanged.
     */
    fun handleLoginExpired(code: Int): Boolean {
        if (205==code) {
            (requireActivity() as MainActivity).apply {
                val mainFragmentNavHostFragmentManager = supportFragmentManager
                // 显示个人中心页面
                if (personalFragment == null) {
                    // The personal page is created and added only once, then cached on the
                    // activity for later calls.
                    personalFragment =  LearnStatsFragment()
                    mainFragmentNavHostFragmentManager
                        .
                        beginTransaction()
                        .add(R.id.fragment_container, personalFragment!!, "TAG_FRAGMENT_PERSONAL")
                        .commit()
                }
                personalFragment?.let {
                    mainFragmentNavHostFragmentManager.
                    beginTransaction().show(it).commit()
                }
                TabState.currentTab = 2
                // Passing flag 0 pops every entry above the first one and keeps that first one.
                // For example, with three entries, two are popped.
                if (mainFragmentNavHostFragmentManager.backStackEntryCount > 0) {
                    mainFragmentNavHostFragmentManager.
                    popBackStack(mainFragmentNavHostFragmentManager.
                    getBackStackEntryAt(0).id, 0)
                }
                // also runs right after launch returns, so the toast appears as soon as the flow
                // starts, without waiting for InstallWaitFlow to finish.
                lifecycleScope.launch {
                    InstallWaitFlow(this@apply)()
                }.also {
                    ToastHelper.showToast(this, "登录失效，请重新登录")
                }
                return@handleLoginExpired true
            }

        }
        return false
    }

}
