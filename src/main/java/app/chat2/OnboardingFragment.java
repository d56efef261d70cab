package app.chat2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A dialog-style onboarding page with a pager, tabs and images. The adapter and the page items are
 * built lazily.
 */
public final class OnboardingFragment extends app.logon.BaseBindingFragment<kg.OnboardingBinding> {

    public final kh.LazyValue pageAdapter;
    public final kh.LazyValue pageItems;

    public OnboardingFragment() {
        // Neither initializer runs at construction, only on the first access to its LazyValue.
        OnboardingLazyInit adapterInit = new OnboardingLazyInit(this, 1);
        this.pageAdapter = new kh.LazyValue(adapterInit);
        this.pageItems = new kh.LazyValue(new OnboardingLazyInit(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDialogStyle(2131886379);
    }

    @Override
    public final c6.Binding createBinding(ViewGroup viewGroup) {
        View viewInflate = getLayoutInflater().inflate(2131492928, viewGroup, false);
        // `id` always holds the view being checked, so the exception names the first missing
        // required child.
        int id = 2131296383;
        ImageView firstImage = (ImageView) ca.ViewFinder.findChildViewById(viewInflate, 2131296383);
        if (firstImage != null) {
            id = 2131296606;
            TabLayout tabLayout = (TabLayout) ca.ViewFinder.findChildViewById(viewInflate, 2131296606);
            if (tabLayout != null) {
                id = 2131296617;
                ImageView imageView = (ImageView) ca.ViewFinder.findChildViewById(viewInflate, 2131296617);
                if (imageView != null) {
                    id = 2131296787;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ca.ViewFinder.findChildViewById(viewInflate, 2131296787);
                    if (constraintLayout != null) {
                        id = 2131297066;
                        ViewPager2 viewPager2 = (ViewPager2) ca.ViewFinder.findChildViewById(viewInflate, 2131297066);
                        if (viewPager2 != null) {
                            return new kg.OnboardingBinding((ConstraintLayout) viewInflate, firstImage, tabLayout,
                                    imageView, constraintLayout, viewPager2);
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView(View view) {
        // The flag is set and any existing dialog is updated too, since the dialog may already
        // exist when initView runs.
        this.cancelable = true;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        // The two collectors run as separate coroutines in the fragment's lifecycle scope.
        jc.LangUtils.launch(c0.LifecycleScopes.getLifecycleScope(this), null, 0, new OnboardingStateCollector(this, null), 3);
        jc.LangUtils.launch(c0.LifecycleScopes.getLifecycleScope(this), null, 0, new OnboardingEventCollector(this, null), 3);
    }
}
