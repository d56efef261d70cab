/*
 * Shows onboarding pages in a cancelable dialog-style fragment with a pager, a tab indicator and
 * two images. createBinding inflates the layout and requires five child views, and onCreate
 * applies the dialog style. initView makes the fragment and its dialog cancelable and launches two
 * coroutines in lifecycleScope, one for state and one for events. The page adapter and the page
 * items are built lazily by ViewModelFactoryLambda with modes 1 and 0.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.DialogFragment;
import app.databinding.OnboardingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingFragment extends app.logon.BindingFragment<OnboardingBinding> {

    /**
     * Built by ViewModelFactoryLambda mode 1 on first access, so it must not be read before the
     * fragment can supply what that lambda needs.
     */
    public final Lazy pageAdapter;
    /**
     * Built by ViewModelFactoryLambda mode 0, also only on first access.
     */
    public final Lazy pageItems;

    public OnboardingFragment() {
        // Neither initializer runs at construction, only on the first access to its Lazy.
        ViewModelFactoryLambda adapterInit = new ViewModelFactoryLambda(this, 1);
        this.pageAdapter = LazyKt.lazy(adapterInit);
        this.pageItems = LazyKt.lazy(new ViewModelFactoryLambda(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set before the dialog is created, which is why it happens in
        // onCreate and not in initView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OnboardingDialog);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_onboarding, viewGroup, false);
        // id follows each lookup in turn, so the exception names the first missing view, from
        // iv_vip through to view_pager_onboarding.
        int id = R.id.iv_vip;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_vip);
        if (firstImage != null) {
            id = R.id.indicator;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.indicator);
            if (tabLayout != null) {
                id = R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
                if (imageView != null) {
                    id = R.id.layout_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_container);
                    if (constraintLayout != null) {
                        id = R.id.view_pager_onboarding;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.view_pager_onboarding);
                        if (viewPager2 != null) {
                            return new OnboardingBinding((ConstraintLayout) viewInflate, firstImage, tabLayout,
                                    imageView, constraintLayout, viewPager2);
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void initData() {
    }

    @Override
    public final void releaseBinding() {
        // Dropping the binding lets the view tree be collected once the view is gone. Any later
        // access through the base class sees null.
        this.binding = null;
    }

    @Override
    public final void initView(View view) {
        // Cancelable is set on both the fragment and its dialog. getDialog returns null when the
        // fragment is not shown as a dialog, and the null check covers that case.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        // The two collectors run as separate coroutines, so one can wait on its source without
        // holding up the other. Both are cancelled with lifecycleScope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingStateCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingEventCollector(this, null));
    }
}
