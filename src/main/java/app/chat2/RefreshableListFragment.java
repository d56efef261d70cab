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
import app.viewmodel.ProfileViewModel;
import app.viewmodel.SettingsViewModel;
import kotlin.jvm.internal.Reflection;

/** Paged list with pull to refresh; shows a tappable empty layout to retry when loading fails. */
public final class RefreshableListFragment extends BaseBindingFragment<FragmentRefreshableListBinding> {
    public static final int STABLE;
    public ItemListAdapter adapter;
    public final androidx.lifecycle.f1_2 profileViewModel$delegate = hi.b0_2.x(this,
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new c5.h1_2(21, this),
            new CreationExtrasProducer(this, 10), new c5.h1_2(22, this));
    public final androidx.lifecycle.f1_2 settingsViewModel$delegate = hi.b0_2.x(this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new c5.h1_2(23, this),
            new CreationExtrasProducer(this, 11), new c5.h1_2(24, this));
    public final ArrayList items = new ArrayList<>();
    /**
     * Page numbers start at 1. loadFirstPage resets the page to 1 before each first-page load.
     */
    public int page = 1;

    static {
        STABLE = 0;
    }

    /**
     * The refresh layout is hidden and the empty layout ends visible. A tap on the empty layout is
     * the only retry path shown here.
     */
    public static final void showRetryState(RefreshableListFragment fragment) {
        c6.a_2 bindingHolder = fragment.binding;
        jc.d_2.r(bindingHolder);
        ((FragmentRefreshableListBinding) bindingHolder).refreshLayout.setVisibility(8);
        c6.a_2 bindingHolder2 = fragment.binding;
        jc.d_2.r(bindingHolder2);
        ((FragmentRefreshableListBinding) bindingHolder2).emptyLayout.setVisibility(8);
        c6.a_2 bindingHolder3 = fragment.binding;
        jc.d_2.r(bindingHolder3);
        ((FragmentRefreshableListBinding) bindingHolder3).emptyLayout.setVisibility(0);
        ToastHelper.show(fragment, fragment.getString(R.string.msg_load_failed));
        c6.a_2 bindingHolder4 = fragment.binding;
        jc.d_2.r(bindingHolder4);
        ((FragmentRefreshableListBinding) bindingHolder4).emptyLayout.setOnClickListener(new ua.m0_2(11, fragment));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        onBindingReady();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final c6.a_2 createBinding(ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_refreshable_list, viewGroup, false);
        // i always holds the id of the view looked up last, so the exception names the first
        // required view that is missing.
        int i = R.id.empty_guideline;
        Guideline guideline = (Guideline) ca.n_2.o(inflate, R.id.empty_guideline);
        if (guideline != null) {
            i = R.id.empty_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ca.n_2.o(inflate, R.id.empty_layout);
            if (constraintLayout != null) {
                i = R.id.recycler_view;
                AutoLoadRecyclerView autoLoadRecyclerView = (AutoLoadRecyclerView) ca.n_2.o(inflate, R.id.recycler_view);
                if (autoLoadRecyclerView != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ca.n_2.o(inflate, R.id.refresh_layout);
                    if (smartRefreshLayout != null) {
                        // The guideline must exist in the layout but is not kept in the binding.
                        return new FragmentRefreshableListBinding((ConstraintLayout) inflate, constraintLayout, autoLoadRecyclerView, smartRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindingReady() {
        jc.d_2.V(c0.q_2.o(this), null, 0, new ListObserveCoroutine(this, null), 3);
        c6.a_2 bindingHolder = this.binding;
        jc.d_2.r(bindingHolder);
        ((FragmentRefreshableListBinding) bindingHolder).refreshLayout.f1 = new RefreshListener(this);
        c6.a_2 bindingHolder2 = this.binding;
        jc.d_2.r(bindingHolder2);
        ((FragmentRefreshableListBinding) bindingHolder2).refreshLayout.z(new RefreshListener(this));
        V();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.d1(1);
        c6.a_2 bindingHolder3 = this.binding;
        jc.d_2.r(bindingHolder3);
        ((FragmentRefreshableListBinding) bindingHolder3).recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps this same list, so items must be changed in place rather than replaced
        // or the adapter shows stale data.
        this.adapter = new ItemListAdapter(this.items, new d3.u_2(6, this));
        c6.a_2 bindingHolder4 = this.binding;
        jc.d_2.r(bindingHolder4);
        ((FragmentRefreshableListBinding) bindingHolder4).recyclerView.setAdapter(this.adapter);
        c6.a_2 bindingHolder5 = this.binding;
        jc.d_2.r(bindingHolder5);
        ((FragmentRefreshableListBinding) bindingHolder5).refreshLayout.setVisibility(8);
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // The page is reset before the coroutine starts, so the load always requests page 1.
        this.page = 1;
        jc.d_2.V(c0.q_2.o(this), null, 0, new FirstPageLoadCoroutine(this, null), 3);
    }
}
