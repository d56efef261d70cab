/*
 * Shows AI chat history as tabbed pages: a toolbar, a ViewPager2 paired with a TabLayout, and
 * loading, empty, error and status views, all from one inflated layout. onBindingReady installs a
 * pager adapter over the shared items list and starts two lifecycle-scoped coroutines. The static
 * helpers showHistory and showEmptyState switch the screen between the pager and the empty text.
 * Each helper first calls hideAllViews, which hides the five content views, and then shows only
 * the views its state needs. The toolbar's right button opens a confirmation dialog for clearing
 * history.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.ui.widget.LoadingWithText;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter.HistoryPagerAdapter;
import app.callback.ConfirmCallback;
import app.databinding.HistoryBinding;
import app.dispatch2.FactoryTask;
import app.events.EventLambda;
import app.logon.ToolbarFragment;
import app.request.ChatActionHandler;
import app.request.ChatEventHandler;
import app.ui.listeners.ConfirmDialogKt;

public final class AiHistoryFragment extends ToolbarFragment<HistoryBinding> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Resolved on the first getValue(). The two ViewModelOwnerProvider arguments and the
     * FragmentSupplier are the store, extras and factory producers handed to createViewModelLazy,
     * so they decide which owner the ChatEventHandler instance is scoped to.
     */
    public final kotlin.Lazy historyViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatEventHandler.class), new ViewModelOwnerProvider(3, this), new FragmentSupplier(this, 1), new ViewModelOwnerProvider(4, this));
    /**
     * Built the same way as historyViewModel but for ChatActionHandler, and read from outside
     * through getChatViewModel.
     */
    public final kotlin.Lazy chatViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatActionHandler.class), new ViewModelOwnerProvider(5, this), new FragmentSupplier(this, 2), new ViewModelOwnerProvider(6, this));
    /**
     * Created on the first getValue() by the FactoryTask that is given this fragment.
     */
    public final kotlin.Lazy adapterLazy = kotlin.LazyKt.lazy(new FactoryTask(14, this));
    /**
     * One list shared with every HistoryPagerAdapter created here. showHistory replaces its
     * contents in place rather than swapping in a new list, so the adapter from onBindingReady and
     * any later adapter all hold the same object.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Static accessor for callers outside the class. getValue() creates the ChatActionHandler on
     * the first call and returns that same instance on later calls.
     */
    public static final ChatActionHandler getChatViewModel(AiHistoryFragment fragment) {
        return (ChatActionHandler) fragment.chatViewModel.getValue();
    }

    /**
     * Switches the screen to the history pager for a new result list. It shows the right button,
     * pager and tabs, refills items, and then attaches a new adapter and a new TabLayoutMediator.
     * An empty list still shows the pager and tabs, with nothing in them; only showEmptyState
     * shows the empty text.
     */
    public static final void showHistory(AiHistoryFragment fragment, List list) {
        fragment.hideAllViews();
        // 0 is the value of View.VISIBLE, as opposed to the 4 (View.INVISIBLE) passed by
        // showEmptyState and onBindingReady.
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).toolBar.setRightImageButtonVisible(0);
        androidx.viewbinding.ViewBinding binding2 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).viewPager.setVisibility(View.VISIBLE);
        androidx.viewbinding.ViewBinding binding3 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        ((HistoryBinding) binding3).tabLayout.setVisibility(View.VISIBLE);
        androidx.viewbinding.ViewBinding binding4 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        ((HistoryBinding) binding4).toolBar.setRightImageButtonVisible(0);
        ArrayList items = fragment.items;
        // Clearing before addAll drops entries left from an earlier call. For example, 5 old
        // entries followed by a 3-entry list leave exactly 3.
        items.clear();
        items.addAll((Collection) list);
        ArrayList pageItems = fragment.items;
        // A new adapter over the same items list is set on every call, so ViewPager2 drops its old
        // pages and reads the refreshed list again.
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(fragment, pageItems);
        androidx.viewbinding.ViewBinding binding5 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((HistoryBinding) binding5).viewPager.setAdapter(adapter);
        androidx.viewbinding.ViewBinding binding6 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
        HistoryBinding historyBinding = (HistoryBinding) binding6;
        androidx.viewbinding.ViewBinding binding7 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
        HistoryBinding historyBinding2 = (HistoryBinding) binding7;
        // The mediator passes each tab and its position to EventLambda so it can set that tab up.
        // attach() then creates one tab per adapter page and keeps the tab selection and the pager
        // position in step.
        EventLambda tabCallback = new EventLambda(27, fragment);
        com.google.android.material.tabs.TabLayoutMediator mediator = new com.google.android.material.tabs.TabLayoutMediator(historyBinding.tabLayout, historyBinding2.viewPager, tabCallback);
        mediator.attach();
    }

    /**
     * Hides the right button first (4 is View.INVISIBLE, so the button keeps its space). It then
     * hides every content view and shows only the empty text. Pager and tabs stay hidden until
     * showHistory runs.
     */
    public static final void showEmptyState(AiHistoryFragment fragment) {
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).toolBar.setRightImageButtonVisible(4);
        fragment.hideAllViews();
        androidx.viewbinding.ViewBinding binding2 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public final HistoryBinding createBinding(ViewGroup parent) {
        // Passing false makes inflate return the layout's own root, which is later cast to
        // ConstraintLayout, instead of the parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_ai_history, parent, false);
        // id always holds the view currently being looked up, so a failed lookup leaves the
        // exception naming that view. For example, a missing tab_layout leaves id at
        // R.id.tab_layout.
        int id = R.id.guideline2;
        // The guideline must exist in the layout, but it is not passed to HistoryBinding.
        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
            id = R.id.loading_view;
            LoadingWithText emptyView = (LoadingWithText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading_view);
            if (emptyView != null) {
                id = R.id.layout_status;
                ConstraintLayout statusView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_status);
                if (statusView != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        id = R.id.mtb;
                        MellaVoToolBar mellavoToolBar = (MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mtb);
                        if (mellavoToolBar != null) {
                            id = R.id.tv_error;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_error);
                            if (textView != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_pager);
                                if (viewPager != null) {
                                    return new HistoryBinding((ConstraintLayout) view, emptyView, statusView, tabLayout, mellavoToolBar, textView, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the remembered
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs once the binding exists. It starts PreferenceSyncJob, hides the right button, and
     * installs an adapter over items, which may still be empty, so the pager has an adapter before
     * any data arrives. It then starts EmitTextState and finally answers a caller that came from
     * the AI chat page.
     */
    @Override
    public final void onBindingReady() {
        // Jobs in lifecycleScope are cancelled when the fragment's lifecycle is destroyed, so
        // neither coroutine outlives the fragment.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreferenceSyncJob(this, null));
        // The right button stays hidden (4 is View.INVISIBLE) until showHistory has a list to
        // show.
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).toolBar.setRightImageButtonVisible(4);
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(this, items);
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).viewPager.setAdapter(adapter);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitTextState(this, null));

        BaseBundle arguments = this.getArguments();
        // Intrinsics.areEqual handles null, so missing arguments or a missing key just skip the
        // result.
        if (arguments != null && kotlin.jvm.internal.Intrinsics.areEqual(arguments.getString("KEY_PREVIOUS_PAGE_NAME"), "PREVIOUS_PAGE_AI_CHAT")) {
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            // A history id of 0 is sent back under KEY_HISTORY_ID. The listener registered for
            // REQUEST_CODE_KEY_HISTORY_ID on the fragment manager receives this bundle.
            Long historyId = 0L;
            pairs[0] = new kotlin.Pair("KEY_HISTORY_ID", historyId);
            androidx.fragment.app.FragmentKt.setFragmentResult(this, "REQUEST_CODE_KEY_HISTORY_ID", androidx.core.os.BundleKt.bundleOf(pairs));
        }
    }

    /**
     * Shows a dialog with the clear-history title and the cannot-undo message. What happens on
     * confirmation depends on the ConfirmCallback built with this fragment.
     */
    @Override
    public final void onToolbarRightClick() {
        ConfirmDialogKt.showConfirmDialog(requireActivity(), R.string.clear_history_title, R.string.delete_cannot_undo, 0, 0, null, new ConfirmCallback(5, this), 262118);
    }

    /**
     * Casts the host activity to MainActivity, so showing this fragment in any other activity
     * throws ClassCastException. The white colour is resolved against the current theme.
     */
    @Override
    public final void onShown() {
        ((MainActivity) requireActivity()).setNavigationColor(getResources().getColor(R.color.white, requireContext().getTheme()));
    }

    /**
     * Hides the empty text, loading view, pager, tabs and status layout with GONE, so they take no
     * space. The toolbar is not touched, so each caller sets the right button's visibility itself.
     */
    public final void hideAllViews() {
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).emptyText.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).loadingView.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        ((HistoryBinding) binding3).viewPager.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        ((HistoryBinding) binding4).tabLayout.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((HistoryBinding) binding5).statusLayout.setVisibility(View.GONE);
    }
}
