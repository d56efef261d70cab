/*
 * Shows a paged history list with pull-to-refresh, load-more and sticky date headers.
 * onBindingReady wires the refresh layout, layout manager, adapter and touch handling, hides the
 * list and calls loadFirstPage, which resets pageNumber to 1 and launches SendStringCoroutine.
 * updateList takes a page of items, merges it with the current list unless it is page 1, sorts,
 * submits to the adapter and rebuilds the date headers. showError switches to the empty layout
 * with a retry listener. Every view access goes through checkNotNull on binding, so these methods
 * work only while the view exists.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.content.Context;
import android.os.BaseBundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mellavo.camerastudy.http.bean.HistoryItem;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import adapter.HistoryAdapter;
import adapter.HistoryItemCallback;
import app.logon.BaseBindingFragment;
import app.settings.ToastHelper;
import app.ui.listeners.HistoryLongPressListener;
import app.ui.listeners.RecyclerTouchListener;
import app.ui.listeners.StickyHeaderDecoration;
import common.ViewClickListener;
import databinding.HistoryBinding;
import app.request.ChatActionHandler;
import app.request.ChatEventHandler;

public final class HistoryFragment extends BaseBindingFragment<HistoryBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Created in onBindingReady. Until then it is null, which updateList tolerates.
     */
    public HistoryAdapter adapter;
    /**
     * Popup that onHiddenChanged dismisses when the fragment is hidden.
     */
    public androidx.appcompat.widget.ListPopupWindow dialog;
    /**
     * Both view models are created on the first getValue through createViewModelLazy, which takes
     * their store, creation extras and factory from the given provider objects, in that argument
     * order.
     */
    public final kotlin.Lazy recordViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatEventHandler.class),
            new ViewModelOwnerProvider(1, this), new FragmentSupplier(this, 8), new ViewModelOwnerProvider(2, this));
    public final kotlin.Lazy historyViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatActionHandler.class),
            new ViewModelOwnerProvider(3, this), new FragmentSupplier(this, 9), new ViewModelOwnerProvider(4, this));
    /**
     * Built lazily from HistoryLazyProvider kind 0 on first access.
     */
    public final kotlin.Lazy<app.chat.UserRepositoryHolder> loadingLazy;
    /**
     * A single StickyHeaderDecoration, built on first access and reused by every updateList call,
     * which is why updateList clears its lists before refilling them.
     */
    public final kotlin.Lazy itemDecorationHolder;
    /**
     * The current page. It starts at 1 and loadFirstPage sets it back to 1.
     */
    public int pageNumber;

    static {
        DEFAULT_INDEX = 0;
    }

    public HistoryFragment() {
        HistoryLazyProvider loadingProvider = new HistoryLazyProvider(this, 0);
        loadingLazy = (kotlin.Lazy) kotlin.LazyKt.lazy(loadingProvider);
        HistoryLazyProvider decorationProvider = new HistoryLazyProvider(this, 1);
        itemDecorationHolder = kotlin.LazyKt.lazy(decorationProvider);
        pageNumber = 1;
    }

    /**
     * Ends with the list hidden and the empty layout visible, since that layout is set GONE and
     * then VISIBLE. It then shows the load-failed toast and makes the empty layout a tap-to-retry
     * target.
     */
    public static final void showError(HistoryFragment historyFragment) {
        androidx.viewbinding.ViewBinding binding = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).refreshLayout.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding1 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((HistoryBinding) binding1).emptyLayout.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding2 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).emptyLayout.setVisibility(View.VISIBLE);
        ToastHelper.showToast(historyFragment, historyFragment.getString(R.string.history_load_failed));
        androidx.viewbinding.ViewBinding binding3 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        HistoryBinding historyBinding = (HistoryBinding) binding3;
        ViewClickListener retryListener = new ViewClickListener(10, historyFragment);
        historyBinding.emptyLayout.setOnClickListener(retryListener);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            androidx.appcompat.widget.ListPopupWindow dialog = this.dialog;
            // Only a popup that is currently showing is dismissed, so hiding the fragment never
            // leaves the popup on top of another screen.
            if (dialog != null && dialog.isShowing()) {
                androidx.appcompat.widget.ListPopupWindow shownDialog = this.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onBackAction() {
    }

    @Override
    public final HistoryBinding createBinding(ViewGroup group) {
        View view = getLayoutInflater().inflate(R.layout.fragment_history, group, false);
        int id = R.id.guideline2;
        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
            id = R.id.layout_status;
            ConstraintLayout emptyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_status);
            if (emptyLayout != null) {
                id = R.id.recycler_view;
                AutoLoadRecyclerView recyclerView = (AutoLoadRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refresh_layout);
                    if (refreshLayout != null) {
                        return new HistoryBinding((ConstraintLayout) view, emptyLayout, recyclerView, refreshLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        // Starts LaunchSessionContinuation in the lifecycle scope before any view setup,
        // separately from the first page load at the end.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSessionContinuation(this, null));
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        HistoryBinding historyBinding = (HistoryBinding) binding;
        // The same listener class serves as refresh and as load-more listener.
        RefreshListener2 refreshListener = new RefreshListener2(this);
        historyBinding.refreshLayout.setOnRefreshListener(refreshListener);
        androidx.viewbinding.ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        HistoryBinding historyBinding1 = (HistoryBinding) binding1;
        RefreshListener2 loadMoreListener = new RefreshListener2(this);
        historyBinding1.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        // 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1);
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).recyclerView.setLayoutManager(manager);
        HistoryItemCallback itemCallback = HistoryAdapter.DIFF_CALLBACK;
        this.adapter = new HistoryAdapter(itemCallback);
        androidx.viewbinding.ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        HistoryBinding historyBinding3 = (HistoryBinding) binding3;
        HistoryAdapter adapter = this.adapter;
        AutoLoadRecyclerView recyclerView = historyBinding3.recyclerView;
        recyclerView.setAdapter(adapter);
        Context context = recyclerView.getContext();
        androidx.viewbinding.ViewBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        HistoryBinding historyBinding4 = (HistoryBinding) binding4;
        // The touch listener and the long-press gesture listener are both given this same
        // ItemHolder.
        ItemHolder itemHolder = new ItemHolder(this);
        RecyclerTouchListener touchListener = new RecyclerTouchListener();
        touchListener.callback = itemHolder;
        AutoLoadRecyclerView bindingRecyclerView = historyBinding4.recyclerView;
        HistoryLongPressListener gestureListener = new HistoryLongPressListener(bindingRecyclerView, itemHolder);
        touchListener.gestureDetector = new GestureDetector(context, gestureListener);
        recyclerView.addOnItemTouchListener(touchListener);
        androidx.viewbinding.ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((HistoryBinding) binding5).refreshLayout.setVisibility(View.GONE);
        // The first page request starts only after the adapter exists, so updateList has an
        // adapter to submit to.
        loadFirstPage();
    }

    public final ChatActionHandler getHistoryViewModel() {
        // The first call creates the ChatActionHandler view model.
        return (ChatActionHandler) historyViewModel.getValue();
    }

    public final int getQueryKey() {
        BaseBundle arguments = getArguments();
        // Returns -1 when there are no arguments or no query_key entry.
        return arguments != null ? arguments.getInt("query_key", -1) : -1;
    }

    public final void updateList(int page, ArrayList items) {
        // Whatever state showError left, the empty layout ends hidden and the refresh layout
        // visible.
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).refreshLayout.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((HistoryBinding) binding1).emptyLayout.setVisibility(View.GONE);
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).refreshLayout.setVisibility(View.VISIBLE);
        // Fewer than 20 items counts as the last page. A page of 12 turns load-more off, while a
        // page of exactly 20 leaves it on.
        if (items.size() < 20) {
            androidx.viewbinding.ViewBinding binding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
            ((HistoryBinding) binding3).refreshLayout.setEnableLoadMore(false);
        } else {
            androidx.viewbinding.ViewBinding binding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
            ((HistoryBinding) binding3).refreshLayout.setEnableLoadMore(true);
        }
        ArrayList allItems = new ArrayList<>();
        allItems.addAll(items);
        // Page 1 replaces the list. Any other page puts the new items ahead of the adapter's
        // current ones, and the sort below sets the final order; for example, 5 new items and 20
        // shown give 25 sorted rows.
        if (page != 1) {
            HistoryAdapter adapter = this.adapter;
            if (adapter != null) {
                List currentList = adapter.getCurrentList();
                if (currentList != null) {
                    allItems.addAll((Collection) currentList);
                }
            }
        }
        kotlin.collections.CollectionsKt.sortWith(allItems, new HistoryItemComparator());
        HistoryAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submitList(allItems, null);
        }
        // One date key per row, in sorted order, so index i matches adapter position i. The key is
        // the create_at text before its first space, or the whole text when it has no space.
        ArrayList dates = new ArrayList<>(allItems.size());
        for (HistoryItem item : (ArrayList<HistoryItem>) allItems) {
            dates.add(item.getCreate_at().split(" ", -1)[0]);
        }
        androidx.viewbinding.ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        HistoryBinding historyBinding = (HistoryBinding) binding3;
        kotlin.Lazy decorationLazy = this.itemDecorationHolder;
        StickyHeaderDecoration decoration = (StickyHeaderDecoration) decorationLazy.getValue();
        RecyclerView recyclerView = historyBinding.recyclerView;
        // The decoration is detached while its data is rebuilt and attached again at the end, so
        // the RecyclerView draws with the new headers.
        recyclerView.removeItemDecoration(decoration);
        StickyHeaderDecoration clearedDecoration = (StickyHeaderDecoration) decorationLazy.getValue();
        // headerPositions is cleared here and is not refilled in this method.
        clearedDecoration.getItems().clear();
        clearedDecoration.getHeaderKeys().clear();
        clearedDecoration.getHeaderPositions().clear();
        StickyHeaderDecoration filledDecoration = (StickyHeaderDecoration) decorationLazy.getValue();
        ArrayList decorationItems = filledDecoration.getItems();
        decorationItems.clear();
        decorationItems.addAll(dates);
        // headerKeys is a Set, so each distinct date is kept once; for example, rows dated A, A
        // and B give the keys A and B.
        Set headerKeys = filledDecoration.getHeaderKeys();
        headerKeys.clear();
        headerKeys.addAll(dates);
        recyclerView.addItemDecoration((StickyHeaderDecoration) decorationLazy.getValue());
    }

    public final void loadFirstPage() {
        // The page is reset before the launch, so the coroutine starts from page 1. The launch is
        // tied to the lifecycle scope.
        pageNumber = 1;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendStringCoroutine(this, null));
    }
}
