package app.chat2;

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
import app.ui.listeners.ItemGestureListener;
import app.ui.listeners.RecyclerTouchListener;
import app.ui.listeners.StickyHeaderDecoration;
import common.ViewClickListener;
import databinding.HistoryBinding;
import app.request.ChatActionHandler;
import app.request.ChatEventHandler;

/**
 * Paged history list. Page 1 replaces the rows, and later pages are merged, sorted and grouped
 * under sticky date headers.
 */
public final class HistoryFragment extends BaseBindingFragment<HistoryBinding> {
    public static final int DEFAULT_INDEX;
    public HistoryAdapter adapter;
    public m.b2_2 dialog;
    /**
     * Both view models are read through getValue, with this fragment as owner.
     */
    public final kotlin.Lazy recordViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatEventHandler.class),
            new c5.h1_2(17, this), new FragmentSupplier(this, 8), new c5.h1_2(18, this));
    public final kotlin.Lazy historyViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatActionHandler.class),
            new c5.h1_2(19, this), new FragmentSupplier(this, 9), new c5.h1_2(20, this));
    public final kh.k_2 loadingLazy;
    public final kh.k_2 itemDecorationHolder;
    public int pageNumber;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The page counter starts at 1, the first page.
     */
    public HistoryFragment() {
        HistoryLazyProvider loadingProvider = new HistoryLazyProvider(this, 0);
        loadingLazy = new kh.k_2(loadingProvider);
        HistoryLazyProvider decorationProvider = new HistoryLazyProvider(this, 1);
        itemDecorationHolder = new kh.k_2(decorationProvider);
        pageNumber = 1;
    }

    /**
     * Error state: the list is hidden, a toast is shown, and the empty layout becomes a retry
     * target through ViewClickListener kind 10.
     */
    public static final void showError(HistoryFragment historyFragment) {
        androidx.viewbinding.ViewBinding binding = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).refreshLayout.setVisibility(8);
        androidx.viewbinding.ViewBinding binding1 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((HistoryBinding) binding1).emptyLayout.setVisibility(8);
        androidx.viewbinding.ViewBinding binding2 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).emptyLayout.setVisibility(0);
        ToastHelper.showToast(historyFragment, historyFragment.u(2131820907));
        androidx.viewbinding.ViewBinding binding3 = historyFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        HistoryBinding historyBinding = (HistoryBinding) binding3;
        ViewClickListener retryListener = new ViewClickListener(10, historyFragment);
        historyBinding.emptyLayout.setOnClickListener(retryListener);
    }

    /**
     * When the fragment is hidden, a showing dialog is dismissed so it is not left open.
     */
    @Override
    public final void J(boolean hidden) {
        super.J(hidden);
        if (hidden) {
            m.b2_2 dialog = this.dialog;
            if (dialog != null && dialog.z.isShowing()) {
                m.b2_2 shownDialog = this.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void initViews() {
    }

    /**
     * The layout is inflated unattached. id follows the view being checked, so the exception names
     * the first missing one.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup group) {
        View view = q().inflate(2131492945, group, false);
        int id = 2131296576;
        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296576) != null) {
            id = 2131296788;
            ConstraintLayout emptyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296788);
            if (emptyLayout != null) {
                id = 2131296836;
                AutoLoadRecyclerView recyclerView = (AutoLoadRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296836);
                if (recyclerView != null) {
                    id = 2131296837;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296837);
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
        // The session coroutine is launched before any view is set up.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSessionContinuation(this, null));
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        HistoryBinding historyBinding = (HistoryBinding) binding;
        // The same listener class serves both f1 and the listener set through z.
        RefreshListener2 refreshListener = new RefreshListener2(this);
        historyBinding.refreshLayout.f1 = refreshListener;
        androidx.viewbinding.ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        HistoryBinding historyBinding1 = (HistoryBinding) binding1;
        RefreshListener2 loadMoreListener = new RefreshListener2(this);
        historyBinding1.refreshLayout.z(loadMoreListener);
        V();
        LinearLayoutManager manager = new LinearLayoutManager(1);
        manager.d1(1);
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
        ItemHolder itemHolder = new ItemHolder(this);
        // The touch listener and the gesture detector share itemHolder, so both report to one
        // callback.
        RecyclerTouchListener touchListener = new RecyclerTouchListener();
        touchListener.callback = itemHolder;
        AutoLoadRecyclerView bindingRecyclerView = historyBinding4.recyclerView;
        ItemGestureListener gestureListener = new ItemGestureListener(bindingRecyclerView, itemHolder);
        touchListener.gestureDetector = new GestureDetector(context, gestureListener);
        recyclerView.q.add(touchListener);
        androidx.viewbinding.ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((HistoryBinding) binding5).refreshLayout.setVisibility(8);
        loadFirstPage();
    }

    public final ChatActionHandler getHistoryViewModel() {
        return (ChatActionHandler) historyViewModel.getValue();
    }

    /**
     * Reads "query_key" from the arguments, or gives -1 when there are no arguments or the key is
     * missing.
     */
    public final int getQueryKey() {
        BaseBundle arguments = f;
        return arguments != null ? arguments.getInt("query_key", -1) : -1;
    }

    /**
     * Page 1 replaces the list. For later pages, the current rows are appended after the new ones,
     * and the final order comes only from the sort.
     */
    public final void updateList(int page, ArrayList items) {
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((HistoryBinding) binding).refreshLayout.setVisibility(8);
        androidx.viewbinding.ViewBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        ((HistoryBinding) binding1).emptyLayout.setVisibility(8);
        androidx.viewbinding.ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((HistoryBinding) binding2).refreshLayout.setVisibility(0);
        // A page with fewer than 20 items passes false to x, and 20 or more pass true. For
        // example, 7 items give false and 20 give true.
        if (items.size() < 20) {
            androidx.viewbinding.ViewBinding binding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
            ((HistoryBinding) binding3).refreshLayout.x(false);
        } else {
            androidx.viewbinding.ViewBinding binding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
            ((HistoryBinding) binding3).refreshLayout.x(true);
        }
        // The adapter gets a new list instance; the list read from adapter.d.f is not changed.
        ArrayList allItems = new ArrayList<>();
        allItems.addAll(items);
        if (page != 1) {
            q5.j0_2 adapter = this.adapter;
            if (adapter != null) {
                List currentList = adapter.d.f;
                if (currentList != null) {
                    allItems.addAll((Collection) currentList);
                }
            }
        }
        // Sorting happens before submit, so rows and the date keys below share one order.
        lh.o_2.L0(allItems, new t.x1_2(14));
        q5.j0_2 adapter = this.adapter;
        if (adapter != null) {
            adapter.d.b(allItems, null);
        }
        // One key per row is taken from the text of create_at before the first space, so "<day>
        // <time>" gives "<day>". Position i in dates matches adapter position i.
        ArrayList dates = new ArrayList<>(lh.n_2.K0(allItems));
        for (HistoryItem item : (ArrayList<HistoryItem>) allItems) {
            dates.add((String) fi.m_2.O(item.getCreate_at(), new String[]{" "}, 0, 6).get(0));
        }
        androidx.viewbinding.ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        HistoryBinding historyBinding = (HistoryBinding) binding3;
        kh.k_2 decorationLazy = this.itemDecorationHolder;
        StickyHeaderDecoration decoration = (StickyHeaderDecoration) decorationLazy.getValue();
        RecyclerView recyclerView = historyBinding.recyclerView;
        // The decoration is removed, its items, keys and header cache are cleared and refilled,
        // and then it is added again for the new list.
        recyclerView.f0(decoration);
        StickyHeaderDecoration clearedDecoration = (StickyHeaderDecoration) decorationLazy.getValue();
        clearedDecoration.items.clear();
        clearedDecoration.headerKeys.clear();
        clearedDecoration.headerCache.clear();
        StickyHeaderDecoration filledDecoration = (StickyHeaderDecoration) decorationLazy.getValue();
        ArrayList decorationItems = filledDecoration.items;
        decorationItems.clear();
        decorationItems.addAll(dates);
        Set headerKeys = filledDecoration.headerKeys;
        headerKeys.clear();
        headerKeys.addAll(dates);
        recyclerView.i((StickyHeaderDecoration) decorationLazy.getValue());
    }

    public final void loadFirstPage() {
        // The page is reset before the launch, so the request asks for page 1.
        pageNumber = 1;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendStringCoroutine(this, null));
    }
}
