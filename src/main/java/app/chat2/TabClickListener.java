/*
 * One click listener class serving five views of a BaseLegalFragment, with switching_field
 * choosing the behaviour. Cases 0 and 1 select the clicked view, clear the selection on
 * fourthOptionView or agreeView, then call configureToolbar or observeData. Cases 2 and 3 check
 * one of optionPrimary and optionSecondary and uncheck the other. Any other value launches a
 * VipPopupTrackJob on the fragment's lifecycle scope.
 */
package app.chat2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.LegalBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TabClickListener implements View.OnClickListener {

    public final int switching_field;
    public final BaseLegalFragment owner;

    public TabClickListener(BaseLegalFragment baseLegalFragment, int i) {
        this.switching_field = i;
        this.owner = baseLegalFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                BaseLegalFragment fragment = this.owner;
                int i = BaseLegalFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The clicked view passed in is selected, not a binding field, so the effect
                // follows whichever view this listener is attached to.
                view.setSelected(true);
                // checkNotNull throws a NullPointerException if the fragment's binding is null
                // when the click arrives.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((LegalBinding) binding).fourthOptionView.setSelected(false);
                fragment.configureToolbar();
                return;
            }
            case 1: {
                BaseLegalFragment fragment = this.owner;
                int i = BaseLegalFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                view.setSelected(true);
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((LegalBinding) binding).agreeView.setSelected(false);
                fragment.observeData();
                return;
            }
            case 2: {
                BaseLegalFragment fragment = this.owner;
                int i = BaseLegalFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((LegalBinding) binding).optionPrimary.setChecked(true);
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((LegalBinding) binding2).optionSecondary.setChecked(false);
                return;
            }
            case 3: {
                BaseLegalFragment fragment = this.owner;
                int i = BaseLegalFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((LegalBinding) binding).optionSecondary.setChecked(true);
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((LegalBinding) binding2).optionPrimary.setChecked(false);
                return;
            }
            default: {
                BaseLegalFragment fragment = this.owner;
                int i = BaseLegalFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The job runs in the fragment's lifecycle scope, so it is tied to the fragment
                // rather than to the clicked view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipPopupTrackJob(fragment, null));
                return;
            }
        }
    }
}
