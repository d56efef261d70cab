/*
 * Click handler for an AiChatFragment whose action depends on the type fixed at construction.
 * onClick is the only place the type is read.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.view.View;

import analytics.AnalyticsTracker;
import com.mellavo.camerastudy.MainActivity;
import app.databinding.ChatBinding;

/**
 * Type 0 closes the image preview, type 1 starts hideViewWhenReadyCoroutine, and other types open the free
 * credits screen.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final AiChatFragment fragment;

    public MainClickListener(AiChatFragment aiChatFragment, int i) {
        this.type = i;
        this.fragment = aiChatFragment;
    }

    @Override
    public final void onClick(View v) {
        AiChatFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // The clicked view itself is hidden, and the preview image's drawable is cleared
                // so that it no longer holds the shown picture.
                v.setVisibility(View.GONE);
                fragment.binding.previewImage.setImageDrawable(null);
                // The navigation bar is reset to white only while the fragment is visible. The
                // cast requires the host activity to be MainActivity.
                if (!fragment.isHidden()) {
                    ((MainActivity) fragment.requireActivity()).setNavigationColor(fragment.getResources().getColor(R.color.white, fragment.requireContext().getTheme()));
                }
                return;
            case 1:
                // Runs in the fragment's lifecycle scope, so the job is cancelled when that
                // lifecycle is destroyed; the clicked view is passed on.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HideViewWhenReadyCoroutineKt.hideViewWhenReadyCoroutine(fragment, v, continuation));
                return;
            default:
                // While isBusy is true the click is ignored entirely, including the analytics
                // event.
                if (!fragment.isBusy) {
                    AnalyticsTracker.trackEvent(fragment.requireContext(), "Um_Event_InviteReward", true);
                    fragment.replaceFragment(new PosterFragment(), "TAG_FRAGMENT_EARN_FREE_CREDITS", null);
                }
                return;
        }
    }
}
