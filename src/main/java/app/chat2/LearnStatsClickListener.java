/*
 * Handles clicks on the entries of the learning statistics screen; the action code fixed at
 * construction picks one branch in onClick. A branch either replaces the current fragment with
 * another page under its own tag, launches a coroutine in the fragment's lifecycle scope, opens a
 * web link through the system, or asks the hosting MainActivity to switch to its home or personal
 * page. Some branches first record an analytics event through AnalyticsTracker.
 */
package app.chat2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellavo.camerastudy.MainActivity;

import analytics.AnalyticsTracker;

/**
 * 菜单点击监听器
 */
public final class LearnStatsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Codes 0 to 10 each have their own case, and any other value
     * falls to the default, which shows the personal page.
     */
    public final int action;

    public final LearnStatsFragment fragment;

    /**
     * 菜单点击监听器
     * @param fragment 学习统计信息碎片
     * @param action 动作
     */
    public LearnStatsClickListener(LearnStatsFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    /**
     * 视图点击事件处理
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        // Every case reads the fragment field and checks it is non-null before using it, then
        // returns, so exactly one action runs per click.
        switch (this.action) {
            case 0:
                LearnStatsFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The tag passed with each replaceFragment call names the page that replaces this
                // one; the null third argument is passed the same way in every such case.
                fragment.replaceFragment(new LanguageSettingsFragment(), "TAG_FRAGMENT_SETTING", null);
                return;
            case 1:
                LearnStatsFragment fragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Coroutines started in the lifecycle scope are cancelled when the fragment's
                // lifecycle is destroyed, so the feedback, web view, delayed and confirm
                // coroutines stop with the fragment.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowFeedbackCoroutine(fragment2, null));
                return;
            case 2:
                LearnStatsFragment fragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "this$0");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadWebViewCoroutine(fragment3, null));
                return;
            case 3:
                LearnStatsFragment fragment4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // The invite event is recorded before the poster page replaces this fragment, so
                // the event is sent on every click of this entry.
                AnalyticsTracker.trackEvent(fragment4.requireContext(), "Um_Event_Invite", true);
                fragment4.replaceFragment(new PosterFragment(), "TAG_FRAGMENT_EARN_FREE_CREDITS", null);
                return;
            case 4:
                LearnStatsFragment fragment5 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment5, "this$0");
                fragment5.replaceFragment(new WechatQrFragment(), "TAG_FRAGMENT_QQ", null);
                return;
            case 5:
                LearnStatsFragment fragment6 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment6, "this$0");
                // Uses an implicit VIEW intent, so the system picks the app that opens the link.
                fragment6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                return;
            case 6:
                LearnStatsFragment fragment7 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment7, "this$0");
                AnalyticsTracker.trackEvent(fragment7.requireContext(), "Um_Event_Proposal", true);
                fragment7.replaceFragment(new LearnSuggestFragment(), "TAG_FRAGMENT_LEARN_SUGGEST", null);
                return;
            case 7:
                LearnStatsFragment fragment8 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment8, "this$0");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunDelayedCoroutine(fragment8, null));
                return;
            case 8:
                LearnStatsFragment fragment9 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment9, "this$0");
                // Records the event before opening the product page, in the same order as the
                // invite and proposal entries.
                AnalyticsTracker.trackEvent(fragment9.requireContext(), "Um_Event_PaiPlus", true);
                fragment9.replaceFragment(new ProductController(), "TAG_FRAGMENT_VIP_BY", null);
                return;
            case 9:
                LearnStatsFragment fragment10 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment10, "this$0");
                ((MainActivity) fragment10.requireActivity()).showHomeFragment();
                return;
            case 10:
                LearnStatsFragment fragment11 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment11, "this$0");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment11), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmAndShowMainCoroutine(fragment11, null));
                return;
            // Reached by any action code outside 0 to 10, including negative values.
            default:
                LearnStatsFragment fragment12 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment12, "this$0");
                ((MainActivity) fragment12.requireActivity()).showPersonalFragment();
                return;
        }
    }

}
