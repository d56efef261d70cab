package app.chat2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellavo.camerastudy.MainActivity;

import app.analytics.AnalyticsTracker;

/**
 * 菜单点击监听器
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int action;

    public final LearnStatsFragment fragment;

    /**
     * 菜单点击监听器
     * @param fragment 学习统计信息碎片
     * @param action 动作
     */
    public MenuClickListener(LearnStatsFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    /**
     * 视图点击事件处理
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LearnStatsFragment fragment = this.fragment;
                jc.d_2.u(fragment, "this$0");
                fragment.replaceFragment(new LanguageSettingsFragment(), "TAG_FRAGMENT_SETTING", null);
                return;
            case 1:
                LearnStatsFragment fragment2 = this.fragment;
                jc.d_2.u(fragment2, "this$0");
                jc.d_2.V(c0.q_2.o(fragment2), null, 0, new ShowFeedbackCoroutine(fragment2, null), 3);
                return;
            case 2:
                LearnStatsFragment fragment3 = this.fragment;
                jc.d_2.u(fragment3, "this$0");
                jc.d_2.V(c0.q_2.o(fragment3), null, 0, new LoadWebViewCoroutine(fragment3, null), 3);
                return;
            case 3:
                LearnStatsFragment fragment4 = this.fragment;
                jc.d_2.u(fragment4, "this$0");
                AnalyticsTracker.trackEvent(fragment4.V(), "Um_Event_Invite", true);
                fragment4.replaceFragment(new PosterFragment(), "TAG_FRAGMENT_EARN_FREE_CREDITS", null);
                return;
            case 4:
                LearnStatsFragment fragment5 = this.fragment;
                jc.d_2.u(fragment5, "this$0");
                fragment5.replaceFragment(new WechatQrFragment(), "TAG_FRAGMENT_QQ", null);
                return;
            case 5:
                LearnStatsFragment fragment6 = this.fragment;
                jc.d_2.u(fragment6, "this$0");
                fragment6.a0(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                return;
            case 6:
                LearnStatsFragment fragment7 = this.fragment;
                jc.d_2.u(fragment7, "this$0");
                AnalyticsTracker.trackEvent(fragment7.V(), "Um_Event_Proposal", true);
                fragment7.replaceFragment(new LearnSuggestFragment(), "TAG_FRAGMENT_LEARN_SUGGEST", null);
                return;
            case 7:
                LearnStatsFragment fragment8 = this.fragment;
                jc.d_2.u(fragment8, "this$0");
                jc.d_2.V(c0.q_2.o(fragment8), null, 0, new RunDelayedCoroutine(fragment8, null), 3);
                return;
            case 8:
                LearnStatsFragment fragment9 = this.fragment;
                jc.d_2.u(fragment9, "this$0");
                AnalyticsTracker.trackEvent(fragment9.V(), "Um_Event_PaiPlus", true);
                fragment9.replaceFragment(new SubscriptionFragment(), "TAG_FRAGMENT_VIP_BY", null);
                return;
            case 9:
                LearnStatsFragment fragment10 = this.fragment;
                jc.d_2.u(fragment10, "this$0");
                ((MainActivity) fragment10.T()).showHomeFragment();
                return;
            case 10:
                LearnStatsFragment fragment11 = this.fragment;
                jc.d_2.u(fragment11, "this$0");
                jc.d_2.V(c0.q_2.o(fragment11), null, 0, new ConfirmAndShowMainCoroutine(fragment11, null), 3);
                return;
            default:
                LearnStatsFragment fragment12 = this.fragment;
                jc.d_2.u(fragment12, "this$0");
                ((MainActivity) fragment12.T()).showPersonalFragment();
                return;
        }
    }

}
