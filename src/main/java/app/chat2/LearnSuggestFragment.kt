/*
 * Builds the suggestion screen's view binding, starts three coroutine tasks once it is ready, and
 * offers helpers that fill in or reset the screen. createBinding inflates the layout and checks
 * each required child before wrapping them in HomeBinding. onBindingReady then launches the load,
 * state and event tasks in lifecycleScope, so they stop with the fragment. fetchSuggestion reads
 * cached practice text off the main thread, while hideLoadingViews and bindRetryButton switch
 * which status views show; all of them use binding!! and so need a live binding.
 */
package app.chat2

import com.mellavo.camerastudy.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mellavo.camerastudy.databinding.HomeBinding
import com.mellavo.camerastudy.ui.widget.LoadingWithText
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar
import app.chat.GeneralInformation
import app.chat.hasPractiseInfoCoroutine
import app.logon.ToolbarFragment
import app.request.ApiRepository
import app.request.ChatEventHandler
import app.ui.IndexedClickListener
import app.util.isTablet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LearnSuggestFragment : ToolbarFragment<HomeBinding>() {

    /**
     * Both view models come from activityViewModels, so they are the instances held by the host
     * activity and shared with other fragments of that same activity.
     */
    val historyViewModel: ApiRepository by activityViewModels()
    val problemViewModel: ChatEventHandler by activityViewModels()

    companion object {
        const val INITIAL_MODE = 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    /**
     * Checks the children in a fixed order and stops at the first one that is missing; id always
     * holds the resource being checked, so the exception names exactly that view.
     */
    override fun createBinding(group: ViewGroup?): HomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_learn_suggest, group, false)
        var id = R.id.coordinator_layout
        // The coordinator, both guidelines, layout_suggest and mtb are only checked for presence;
        // HomeBinding does not receive them.
        if (ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator_layout) != null) {
            id = R.id.guideline2
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2) != null) {
                id = R.id.guideline3
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline3) != null) {
                    id = R.id.loading_view
                    val loadingView = ViewBindings.findChildViewById<LoadingWithText>(view, R.id.loading_view)
                    if (loadingView != null) {
                        id = R.id.layout_status
                        val retryLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_status)
                        if (retryLayout != null) {
                            id = R.id.layout_suggest
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_suggest) != null) {
                                id = R.id.tab_layout_suggest
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout_suggest)
                                if (tabLayout != null) {
                                    id = R.id.mtb
                                    if (ViewBindings.findChildViewById<MellaVoToolBar>(view, R.id.mtb) != null) {
                                        id = R.id.tv_desc
                                        val descText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                                        if (descText != null) {
                                            id = R.id.tv_error
                                            val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error)
                                            if (errorText != null) {
                                                id = R.id.tv_subtitle
                                                val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                                                if (subtitleText != null) {
                                                    id = R.id.tv_title_suggest
                                                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_suggest)
                                                    if (titleText != null) {
                                                        id = R.id.view_pager_suggest
                                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager_suggest)
                                                        if (viewPager != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // whose root is another type fails here with
                                                            // ClassCastException rather than with the
                                                            // NullPointerException below.
                                                            return HomeBinding(view as ConstraintLayout, loadingView, retryLayout,
                                                                tabLayout, descText, errorText, subtitleText, titleText, viewPager)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_error is absent, id was last set to R.id.tv_error, and the message
        // ends with that view's full resource name: the package name followed by :id/tv_error.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady() {
        // The three launches run concurrently with no ordering between them, and lifecycleScope
        // cancels them when the fragment is destroyed.
        lifecycleScope.launch { LearnSuggestLoadTask(this@LearnSuggestFragment).run() }
        lifecycleScope.launch { LearnSuggestStateTask(this@LearnSuggestFragment).run() }
        lifecycleScope.launch { LearnSuggestEventTask(this@LearnSuggestFragment).run() }
        // On tablets only, the title's left margin is replaced with the title_margin_tablet
        // dimension; getDimension returns pixels as a float and toInt drops the fraction, so 24.75
        // becomes 24.
        if (isTablet(requireContext())) {
            val layoutParams = binding!!.tvTitleLearnSuggest.layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = resources.getDimension(R.dimen.title_margin_tablet).toInt()
            binding!!.tvTitleLearnSuggest.layoutParams = params
        }
    }

    /**
     * Fills the three practice text views from cached data, running both the presence check and
     * the cache read on Dispatchers.IO; withContext resumes on the caller's context before the
     * binding is touched.
     */
    suspend fun fetchSuggestion() {
        val dataRepo = this.dataRepo
        val hasInfo = withContext(Dispatchers.IO) { hasPractiseInfoCoroutine(dataRepo) }
        // With no practice info, the texts keep whatever they already showed.
        if (!hasInfo) return
        val recordRepo = dataRepo
        // A null cache result likewise leaves all three texts unchanged.
        val info = withContext(Dispatchers.IO) { recordRepo.loadCache() } as GeneralInformation?
        if (info != null) {
            binding!!.tvTitleLearnSuggest.text = info.practiseInfoTitle1
            binding!!.tvTitle2LearnSuggest.text = info.practiseInfoTitle2
            binding!!.tvDescLearnSuggest.text = info.practiseInfoDesc
        }
    }

    /**
     * Hides the error text, loading view, pager, tabs and retry layout with GONE, so none of them
     * keeps its layout space.
     */
    fun hideLoadingViews() {
        binding!!.errorTextView.visibility = View.GONE
        binding!!.loadingView.visibility = View.GONE
        binding!!.viewPager.visibility = View.GONE
        binding!!.tabLayout.visibility = View.GONE
        binding!!.loadingRetryButton.visibility = View.GONE
    }

    /**
     * Calls hideLoadingViews first so that the retry layout ends up as the only visible status
     * view; setting the listener again replaces any earlier one.
     */
    fun bindRetryButton() {
        hideLoadingViews()
        binding!!.loadingRetryButton.visibility = View.VISIBLE
        binding!!.loadingRetryButton.setOnClickListener(IndexedClickListener(12, this))
    }
}
