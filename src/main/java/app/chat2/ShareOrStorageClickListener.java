/*
 * One click listener class for three PosterFragment buttons, with switching_field choosing the
 * action. Case 0 calls loadPosterImage at once when WRITE_EXTERNAL_STORAGE is already granted;
 * otherwise it requests the storage permission group with a PermissionCallback for the fragment.
 * Case 1 logs a share event and opens a chooser to send plain text. Any other value pops the
 * activity's fragment back stack.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsTracker;
import app.callbacks.PermissionCallback;
import app.databinding.BackgroundBinding;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrStorageClickListener implements View.OnClickListener {

    public final int switching_field;
    public final PosterFragment owner;

    public ShareOrStorageClickListener(PosterFragment posterFragment, int i) {
        this.switching_field = i;
        this.owner = posterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PosterFragment posterFragment = this.owner;
                int i = PosterFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(posterFragment, "this$0");
                // When the permission is missing, loadPosterImage is not called here; what follows
                // the user's answer is left to PermissionCallback.
                if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    posterFragment.loadPosterImage();
                    return;
                }
                PermissionUtils helper = PermissionUtils.permissionGroup(PermissionConstants.STORAGE);
                // The callback is attached before request() so that the outcome of the request
                // reaches it.
                helper.callback(new PermissionCallback(2, posterFragment));
                helper.request();
                return;
            case 1:
                final PosterFragment posterFragment2 = this.owner;
                final int i2 = PosterFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(posterFragment2, "this$0");
                final Context context = posterFragment2.requireContext();
                // The analytics event is logged before the chooser opens, so it counts taps on
                // share rather than completed shares.
                AnalyticsTracker.trackEvent(context, "Um_Event_ShareLink", true);
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final ViewBinding binding = posterFragment2.binding;
                Intrinsics.checkNotNull(binding);
                // The shared text is the share button's tag as a string. The tag must be set before
                // this button is clicked, because a null tag throws here.
                intent.putExtra("android.intent.extra.TEXT", ((BackgroundBinding) binding).shareButton.getTag().toString());
                intent.addFlags(268435456);
                // createChooser shows a target picker titled with the share_to string.
                posterFragment2.startActivity(Intent.createChooser(intent, posterFragment2.requireContext().getString(R.string.share_to)));
                return;
            default:
                final PosterFragment posterFragment3 = this.owner;
                final int i3 = PosterFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(posterFragment3, "this$0");
                posterFragment3.requireActivity().getSupportFragmentManager().popBackStack();
                return;
        }
    }
}
