package app.chat2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab setup of the free-uses-over popup's page indicator (kind 13): the tabs are plain indicator
 * dots, so nothing is set on them.
 */
public final class PurchaseManager implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public PurchaseManager(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
