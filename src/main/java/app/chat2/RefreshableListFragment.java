/*
 * Fragment that shows a paged list of items with pull to refresh and load more. onBindingReady
 * wires the refresh layout, recycler view and adapter, starts a coroutine that observes list data,
 * then calls loadFirstPage. loadFirstPage resets the page counter and starts a first-page load.
 * The items list and page counter are shared with those coroutines and listeners. showRetryState
 * swaps the list for an empty layout that reloads the first page when tapped.
 */
package app.chat2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

import java.util.ArrayList;

import app.adapter.ItemListAdapter;
import app.databinding.FragmentRefreshableListBinding;
import app.logon.BaseBindingFragment;
import app.settings.ToastHelper;
import app.request.ChatEventHandler;
import app.request.ApiRepository;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;

/** Paged list with pull to refresh; shows a tappable empty layout to retry when loading fails. */
public final class RefreshableListFragment extends BaseBindingFragment<FragmentRefreshableListBinding> {
    public static final int STABLE;
    /**
     * Created in onBindingReady, so it is null until the binding exists.
     */
    public ItemListAdapter adapter;
    /**
     * Created lazily on first access, not when the fragment is constructed.
     */
    public final Lazy profileViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ChatEventHandler.class), new ViewModelOwnerProvider(21, this),
            new FragmentSupplier(this, 10), new ViewModelOwnerProvider(22, this));
    public final Lazy settingsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ApiRepository.class), new ViewModelOwnerProvider(23, this),
            new FragmentSupplier(this, 11), new ViewModelOwnerProvider(24, this));
    /**
     * This is the same list object the adapter is built with in onBindingReady.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Page number used for paging; loadFirstPage sets it back to 1.
     */
    public int page = 1;

    static {
        STABLE = 0;
    }

    /**
     * Static helper that takes the fragment as an argument. It hides the refresh layout, leaves
     * the empty layout visible, shows a load-failed toast and makes a tap on the empty layout
     * retry from page one. Every step needs a live binding, so a call after the view is destroyed
     * throws NullPointerException.
     */
    public static final void showRetryState(RefreshableListFragment fragment) {
        ViewBinding bindingHolder = fragment.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((FragmentRefreshableListBinding) bindingHolder).refreshLayout.setVisibility(View.GONE);
        ViewBinding bindingHolder2 = fragment.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((FragmentRefreshableListBinding) bindingHolder2).emptyLayout.setVisibility(View.GONE);
        ViewBinding bindingHolder3 = fragment.binding;
        Intrinsics.checkNotNull(bindingHolder3);
        ((FragmentRefreshableListBinding) bindingHolder3).emptyLayout.setVisibility(View.VISIBLE);
        ToastHelper.show(fragment, fragment.getString(R.string.msg_load_failed));
        ViewBinding bindingHolder4 = fragment.binding;
        Intrinsics.checkNotNull(bindingHolder4);
        ((FragmentRefreshableListBinding) bindingHolder4).emptyLayout.setOnClickListener(view -> fragment.loadFirstPage());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onBackAction() {
    }

    @Override
    public final FragmentRefreshableListBinding createBinding(ViewGroup viewGroup) {
        // attachToRoot is false, so the view gets the container's layout params but is not added
        // to it.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_refreshable_list, viewGroup, false);
        // i always holds the id of the view being looked up, so the exception below names the
        // first one that is missing.
        int i = R.id.empty_guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.empty_guideline);
        if (guideline != null) {
            i = R.id.empty_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_layout);
            if (constraintLayout != null) {
                i = R.id.recycler_view;
                AutoLoadRecyclerView autoLoadRecyclerView = (AutoLoadRecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                if (autoLoadRecyclerView != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh_layout);
                    if (smartRefreshLayout != null) {
                        return new FragmentRefreshableListBinding((ConstraintLayout) inflate, constraintLayout, autoLoadRecyclerView, smartRefreshLayout);
                    }
                }
            }
        }
        // Reached only when one of the four looked-up views is absent. The guideline is checked
        // but not kept in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindingReady() {
        // Started in the fragment's lifecycle scope before loadFirstPage is called below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListObserveCoroutine(this, null));
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((FragmentRefreshableListBinding) bindingHolder).refreshLayout.setOnRefreshListener(new RefreshListener(this));
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((FragmentRefreshableListBinding) bindingHolder2).refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        ViewBinding bindingHolder3 = this.binding;
        Intrinsics.checkNotNull(bindingHolder3);
        ((FragmentRefreshableListBinding) bindingHolder3).recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the items list directly, so the contents of items are what it
        // displays.
        this.adapter = new ItemListAdapter(this.items, new app.callback.DispatchLambda(6, this));
        ViewBinding bindingHolder4 = this.binding;
        Intrinsics.checkNotNull(bindingHolder4);
        ((FragmentRefreshableListBinding) bindingHolder4).recyclerView.setAdapter(this.adapter);
        ViewBinding bindingHolder5 = this.binding;
        Intrinsics.checkNotNull(bindingHolder5);
        ((FragmentRefreshableListBinding) bindingHolder5).refreshLayout.setVisibility(View.GONE);
        // The first load starts last, once the listeners and adapter are in place.
        loadFirstPage();
    }

    /**
     * Called at startup and by the retry tap. It does not clear items itself.
     */
    public final void loadFirstPage() {
        this.page = 1;
        // Each call starts a new coroutine without cancelling an earlier one, so quick repeated
        // retries can run loads side by side.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstPageLoadCoroutine(this, null));
    }
}
