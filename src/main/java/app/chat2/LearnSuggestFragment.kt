package app.chat2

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
     * Both are activity-scoped, so they are shared with other fragments of the same activity.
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
     * Builds HomeBinding by hand. Each required child is looked up in order, and the first missing
     * one stops the build.
     */
    override fun createBinding(group: ViewGroup?): HomeBinding {
        val view = layoutInflater.inflate(2131492934, group, false)
        // Always holds the last ID looked up, so the exception names the first view not found.
        var id = 2131296467
        // The CoordinatorLayout, both Guidelines, the second ConstraintLayout and the toolbar are
        // checked for presence only and not passed to the binding.
        if (ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131296467) != null) {
            id = 2131296576
            if (ViewBindings.findChildViewById<Guideline>(view, 2131296576) != null) {
                id = 2131296577
                if (ViewBindings.findChildViewById<Guideline>(view, 2131296577) != null) {
                    id = 2131296664
                    val loadingView = ViewBindings.findChildViewById<LoadingWithText>(view, 2131296664)
                    if (loadingView != null) {
                        id = 2131296788
                        val retryLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296788)
                        if (retryLayout != null) {
                            id = 2131296790
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296790) != null) {
                                id = 2131296929
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131296929)
                                if (tabLayout != null) {
                                    id = 2131296967
                                    if (ViewBindings.findChildViewById<MellaVoToolBar>(view, 2131296967) != null) {
                                        id = 2131296993
                                        val descText = ViewBindings.findChildViewById<TextView>(view, 2131296993)
                                        if (descText != null) {
                                            id = 2131296996
                                            val errorText = ViewBindings.findChildViewById<TextView>(view, 2131296996)
                                            if (errorText != null) {
                                                id = 2131297032
                                                val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131297032)
                                                if (subtitleText != null) {
                                                    id = 2131297035
                                                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297035)
                                                    if (titleText != null) {
                                                        id = 2131297065
                                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131297065)
                                                        if (viewPager != null) {
                                                            // The root must be a ConstraintLayout, or this cast
                                                            // throws.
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
        // Turns the numeric ID into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady() {
        // Three independent coroutines on lifecycleScope, cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch { LearnSuggestLoadTask(this@LearnSuggestFragment).run() }
        lifecycleScope.launch { LearnSuggestStateTask(this@LearnSuggestFragment).run() }
        lifecycleScope.launch { LearnSuggestEventTask(this@LearnSuggestFragment).run() }
        // Tablets only: the title's left margin comes from a dimension resource.
        if (isTablet(requireContext())) {
            val layoutParams = binding!!.tvTitleLearnSuggest.layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = resources.getDimension(2131166025).toInt()
            binding!!.tvTitleLearnSuggest.layoutParams = params
        }
    }

    /**
     * Fills the three text views only when areThreeFieldsBlank returns true and a record exists.
     * Both reads run on IO.
     */
    suspend fun fetchSuggestion() {
        val dataRepo = this.dataRepo
        val hasInfo = withContext(Dispatchers.IO) { hasPractiseInfoCoroutine(dataRepo) }
        if (!hasInfo) return
        val recordRepo = dataRepo
        val info = withContext(Dispatchers.IO) { recordRepo.loadCache() } as GeneralInformation?
        if (info != null) {
            binding!!.tvTitleLearnSuggest.text = info.practiseInfoTitle1
            binding!!.tvTitle2LearnSuggest.text = info.practiseInfoTitle2
            binding!!.tvDescLearnSuggest.text = info.practiseInfoDesc
        }
    }

    /**
     * Hides all five state views. Callers then show the one they need.
     */
    fun hideLoadingViews() {
        binding!!.errorTextView.visibility = View.GONE
        binding!!.loadingView.visibility = View.GONE
        binding!!.viewPager.visibility = View.GONE
        binding!!.tabLayout.visibility = View.GONE
        binding!!.loadingRetryButton.visibility = View.GONE
    }

    /**
     * Shows only the retry button. Clicks go to an IndexedClickListener bound to this fragment.
     */
    fun bindRetryButton() {
        hideLoadingViews()
        binding!!.loadingRetryButton.visibility = View.VISIBLE
        binding!!.loadingRetryButton.setOnClickListener(IndexedClickListener(12, this))
    }
}
