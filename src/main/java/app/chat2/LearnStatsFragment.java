/*
 * Shows a learning-statistics screen with counts for today, the last seven days and total login
 * days, plus a list of tappable rows. createBinding inflates the layout and resolves every
 * required view. onViewCreated wires each row to a LearnStatsClickListener by index and adjusts
 * row visibility and text, and bindLearnInfo writes the three counts into the binding. onShown
 * launches coroutines on the fragment and view lifecycles and passes the view model to
 * observeLogon. The ActionDispatcher view model comes from the host activity's store, and every
 * call that touches binding or the view lifecycle owner requires the view to exist.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logon.BaseBindingFragment;
import app.request.ActionDispatcher;
import app.request.ProfileViewModel;
import app.settings.LanguageResolver;
import com.google.android.material.divider.MaterialDivider;
import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.http.bean.LearnInfo;
import databinding.LearnStatsBinding;

public final class LearnStatsFragment extends BaseBindingFragment<LearnStatsBinding> {
    public static final int ZERO_VALUE = 0;
    /**
     * Created in the constructor but resolved only on the first getViewModel call. Kind 7 supplies
     * the activity's ViewModelStore and kind 8 its default factory, so the ActionDispatcher lives
     * as long as the activity. WechatQrFragment uses the same kinds, so it gets the same instance
     * when it is hosted in the same activity.
     */
    public final kotlin.Lazy viewModelLazy;

    public boolean isAmbassador;

    public boolean canRedeemCode;

    public LearnStatsFragment() {
        // createViewModelLazy takes the store producer, the creation-extras producer and the
        // factory producer in that order, and none of them runs until the lazy value is read.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(7, this),
                new FragmentSupplier(this, 18), new ViewModelOwnerProvider(8, this));
        androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelOwnerProvider(9, this),
                new FragmentSupplier(this, 19), new ViewModelOwnerProvider(10, this));
    }

    /**
     * Static so coroutines can push results in. A null LearnInfo returns early and keeps whatever
     * counts are already shown. Needs binding set, so call it only while the view exists.
     */
    public static final void bindLearnInfo(LearnStatsFragment learnStatsFragment, LearnInfo learnInfo) {
        if (learnInfo == null) {
            return;
        }
        // Each count goes through String.valueOf into its TextView; for example, a LearnInfo whose
        // getToday() is 3 shows "3" in tv_today, while sevenDays and totalDays are bound to
        // tv_seven_days and tv_total_days by createBinding.
        LearnStatsBinding binding = learnStatsFragment.binding;
        binding.today.setText(String.valueOf(learnInfo.getToday()));
        LearnStatsBinding binding2 = learnStatsFragment.binding;
        binding2.sevenDays.setText(String.valueOf(learnInfo.getSevenDay()));
        LearnStatsBinding binding3 = learnStatsFragment.binding;
        binding3.totalDays.setText(String.valueOf(learnInfo.getTotalLoginDays()));
    }

    /**
     * Reading the lazy value for the first time builds or fetches the view model, which calls
     * requireActivity and so throws IllegalStateException if the fragment is not attached.
     */
    public final ActionDispatcher getViewModel() {
        return (ActionDispatcher) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean isMainTab() {
        return true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to hidden touches the activity, and the cast requires the host to be
        // a MainActivity; any other host throws ClassCastException.
        if (hidden) {
            MainActivity mainActivity = (MainActivity) requireActivity();
        }
    }

    /**
     * Every call launches new coroutines without cancelling earlier ones. The ones on the
     * fragment's lifecycleScope are cancelled only when the fragment itself is destroyed, while
     * the one from launchViewLifecycleCollector ends with the view.
     */
    @Override
    public final void onShown() {
        // Must run while the view exists, because this reads the view lifecycle owner.
        launchViewLifecycleCollector();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindTextCoroutine(this, null));
        // Passing the activity-scoped ActionDispatcher here forces the view model to be created if
        // it does not exist yet.
        observeLogon(getViewModel());
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LearnInfoCoroutine(this, null));
        // The navigation bar turns white only if the fragment is visible at this point; the color
        // resource is resolved against the context's theme.
        if (!isHidden()) {
            ((MainActivity) requireActivity()).setNavigationColor(getResources().getColor(R.color.white, requireContext().getTheme()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        LearnStatsBinding binding = this.binding;
        // Listener indices follow call order, not row numbers: row12 gets 0, row8 1, row5 2, row7
        // 3, row10 4, row6 5, row9 6, row3 7, row11 8, row2 9, row1 10 and row4 11. Changing an
        // index changes the value that the listener receives for that row.
        binding.row12.setOnClickListener(new LearnStatsClickListener(this, 0));
        LearnStatsBinding binding2 = this.binding;
        binding2.row8.setOnClickListener(new LearnStatsClickListener(this, 1));
        LearnStatsBinding binding3 = this.binding;
        binding3.row5.setOnClickListener(new LearnStatsClickListener(this, 2));
        LearnStatsBinding binding4 = this.binding;
        binding4.row7.setOnClickListener(new LearnStatsClickListener(this, 3));
        LearnStatsBinding binding5 = this.binding;
        binding5.row10.setOnClickListener(new LearnStatsClickListener(this, 4));
        LearnStatsBinding binding6 = this.binding;
        binding6.row6.setOnClickListener(new LearnStatsClickListener(this, 5));
        LearnStatsBinding binding7 = this.binding;
        binding7.row9.setOnClickListener(new LearnStatsClickListener(this, 6));
        if (LanguageResolver.isEnglish(requireActivity())) {
            LearnStatsBinding binding8 = this.binding;
            Drawable drawable = getResources().getDrawable(R.drawable.row_badge_en, requireContext().getTheme());
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom in that
            // order and sizes the drawable to its own intrinsic bounds. The badge therefore sits
            // on the right in English, and the nulls leave the other sides without a drawable.
            binding8.row9.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        }
        LearnStatsBinding binding9 = this.binding;
        binding9.row3.setOnClickListener(new LearnStatsClickListener(this, 7));
        LearnStatsBinding binding10 = this.binding;
        binding10.row11.setOnClickListener(new LearnStatsClickListener(this, 8));
        LearnStatsBinding binding11 = this.binding;
        // row10 received listener 4 above but is hidden here, so a tap cannot reach that listener
        // while the row stays GONE; row6 is forced visible whatever the layout declares.
        binding11.row10.setVisibility(View.GONE);
        LearnStatsBinding binding12 = this.binding;
        binding12.row6.setVisibility(View.VISIBLE);
        // Launched on the fragment's lifecycleScope rather than the view's, so destroying the view
        // does not cancel it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrefetchSecondTask(this, null));
        LearnStatsBinding binding13 = this.binding;
        binding13.row2.setOnClickListener(new LearnStatsClickListener(this, 9));
        LearnStatsBinding binding14 = this.binding;
        binding14.row1.setOnClickListener(new LearnStatsClickListener(this, 10));
        LearnStatsBinding binding15 = this.binding;
        binding15.row4.setOnClickListener(new LearnStatsClickListener(this, 11));
        // The about section is hidden outright, and row8's layout text is replaced by the feedback
        // string after its listener has been set.
        this.binding.aboutLayout.setVisibility(View.GONE);
        LearnStatsBinding binding16 = this.binding;
        binding16.row8.setText(getString(R.string.menu_feedback));
    }

    @Override
    public void onBackAction() {
    }

    @Override
    public final LearnStatsBinding createBinding(ViewGroup viewGroup) {
        // Inflated without attaching to the container, because the fragment machinery attaches the
        // returned root itself; the root must be a ConstraintLayout because the binding
        // constructor casts it.
        View view = getLayoutInflater().inflate(R.layout.fragment_learn_stats, viewGroup, false);
        // Each lookup records its ID so the first missing view can be reported
        int missingId = R.id.text_row1;
        // Lookups run in a fixed order and stop at the first null, so only one missing view is
        // reported even when several are absent.
        TextView row1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row1);
        if (row1 != null) {
            missingId = R.id.text_row2;
            TextView row2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row2);
            if (row2 != null) {
                missingId = R.id.text_row3;
                TextView row3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row3);
                if (row3 != null) {
                    missingId = R.id.text_row4;
                    TextView row4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row4);
                    if (row4 != null) {
                        missingId = R.id.data_layout;
                        // Some lookups, such as data_layout, divider, user_layout, tv_user_name,
                        // tv_user_tip, vip_badge and both stats labels, only check presence: those
                        // views are required but not kept in the binding.
                        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.data_layout) != null) {
                            missingId = R.id.divider;
                            if ((MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider) != null) {
                                missingId = R.id.text_row5;
                                TextView row5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row5);
                                if (row5 != null) {
                                    missingId = R.id.text_row6;
                                    TextView row6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row6);
                                    if (row6 != null) {
                                        missingId = R.id.text_row7;
                                        TextView row7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row7);
                                        if (row7 != null) {
                                            missingId = R.id.text_row8;
                                            TextView row8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row8);
                                            if (row8 != null) {
                                                missingId = R.id.user_layout;
                                                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_layout) != null) {
                                                    missingId = R.id.layout_content;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_content);
                                                    if (contentLayout != null) {
                                                        missingId = R.id.text_row9;
                                                        TextView row9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row9);
                                                        if (row9 != null) {
                                                            missingId = R.id.text_row10;
                                                            TextView row10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row10);
                                                            if (row10 != null) {
                                                                missingId = R.id.text_row11;
                                                                TextView row11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row11);
                                                                if (row11 != null) {
                                                                    missingId = R.id.text_row12;
                                                                    TextView row12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_row12);
                                                                    if (row12 != null) {
                                                                        missingId = R.id.layout_about;
                                                                        ConstraintLayout aboutLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_about);
                                                                        if (aboutLayout != null) {
                                                                            missingId = R.id.tv_user_name;
                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_user_name) != null) {
                                                                                missingId = R.id.tv_user_tip;
                                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_user_tip) != null) {
                                                                                    missingId = R.id.tv_total_days;
                                                                                    TextView totalDays = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_total_days);
                                                                                    if (totalDays != null) {
                                                                                        missingId = R.id.tv_stats_middle;
                                                                                        TextView statsMiddle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_stats_middle);
                                                                                        if (statsMiddle != null) {
                                                                                            missingId = R.id.tv_seven_days;
                                                                                            TextView sevenDays = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_seven_days);
                                                                                            if (sevenDays != null) {
                                                                                                missingId = R.id.tv_today;
                                                                                                TextView today = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_today);
                                                                                                if (today != null) {
                                                                                                    missingId = R.id.vip_badge;
                                                                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vip_badge) != null) {
                                                                                                        missingId = R.id.tv_stats_label1;
                                                                                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_stats_label1) != null) {
                                                                                                            missingId = R.id.tv_stats_label2;
                                                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_stats_label2) != null) {
                                                                                                                missingId = R.id.tv_bottom_start;
                                                                                                                TextView bottomStart = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_bottom_start);
                                                                                                                if (bottomStart != null) {
                                                                                                                    missingId = R.id.tv_bottom_end;
                                                                                                                    TextView bottomEnd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_bottom_end);
                                                                                                                    if (bottomEnd != null) {
                                                                                                                        // Arguments must follow the LearnStatsBinding
                                                                                                                        // constructor order; most are TextViews, so swapping
                                                                                                                        // two still compiles but binds the wrong view.
                                                                                                                        return new LearnStatsBinding((ConstraintLayout) view,
                                                                                                                                row1, row2, row3, row4, row5,
                                                                                                                                row6, row7, row8, contentLayout, row9,
                                                                                                                                row10, row11, row12, aboutLayout, totalDays,
                                                                                                                                statsMiddle, sevenDays, today, bottomStart, bottomEnd);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's ID. If
        // text_row3 were absent, for instance, the message would end with its resource name,
        // id/text_row3 after the package prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void refresh() {
    }

    public final void launchViewLifecycleCollector() {
        // getViewLifecycleOwner() throws when there is no view, before onCreateView or after
        // onDestroyView.
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        // The view lifecycle scope cancels this coroutine at onDestroyView, unlike the coroutines
        // that onShown starts on the fragment's own scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenderPhoneInfoCoroutine(this, null));
    }
}
