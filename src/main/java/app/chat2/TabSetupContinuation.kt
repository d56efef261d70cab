/*
 * Builds the onboarding pager. It reads the cached bean off the main thread and makes two tab
 * items from its image fields and language-dependent icons. It then wires the pager to the tab
 * layout and buttons and adds scale and margin page transforms. OnboardingStateCollector wraps
 * setupTabs as a coroutine launch block.
 */
package app.chat2

import com.mellavo.camerastudy.R
import androidx.viewpager2.widget.CompositePageTransformer
import app.chat.LearnCacheWriter
import app.databinding.OnboardingBinding
import app.settings.LanguageResolver
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun OnboardingFragment.setupTabs() {
    // Create two tab items
    val binding = getBinding() as OnboardingBinding
    val firstTabLazy = pageItems.value as LearnCacheWriter
    // The cache read runs on Dispatchers.IO. If the bean is null, both items get empty image
    // strings.
    val bean = withContext(Dispatchers.IO) { firstTabLazy.loadCache() }
    // Icon resource ids, chosen by the UI language
    val tabItem1 = TextWithCount(bean?.imagePlus1 ?: "", if (LanguageResolver.isEnglish(requireActivity())) R.mipmap.onboarding_tab1_en else R.mipmap.onboarding_tab1_zh)

    val tabItem2 = TextWithCount(bean?.imagePlus2 ?: "", if (LanguageResolver.isEnglish(requireActivity())) R.mipmap.onboarding_tab2_en else R.mipmap.onboarding_tab2_zh)

    // Set adapter
    val adapter = TabPagerAdapter(arrayOf(tabItem1, tabItem2))
    // The adapter must be set before TabLayoutMediator.attach, which needs the ViewPager2 to
    // already have an adapter.
    binding.viewPager.adapter = adapter // ViewPager2

    // Connect TabLayout and ViewPager2
    TabLayoutMediator(binding.tabLayout, binding.viewPager, PurchaseManager(13))
        .attach() // Attach TabLayout to ViewPager2

    // Button click event
    binding.rightButton.setOnClickListener(VipClickListener(this, 0))
    binding.leftButton.setOnClickListener(VipClickListener(this, 1))

    // Both transforms are applied to each page, in the order they were added.
    val transformer = CompositePageTransformer()
    transformer.addTransformer(PageScaleTransformer())

    val mb = resources.getDimension(R.dimen.page_margin).toInt()
    transformer.addTransformer(MarginPageTransformer(mb))
    binding.viewPager.setPageTransformer(transformer)
    // Both pages stay laid out, so the neighbouring page remains attached while swiping.
    binding.viewPager.offscreenPageLimit = 2

    // DeferredAction runs on the UI thread in a later message-loop pass, not during this call.
    binding.container.postDelayed(DeferredAction(17, this), 1L)
}

class OnboardingStateCollector(private val owner: OnboardingFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.setupTabs()
    }
}
