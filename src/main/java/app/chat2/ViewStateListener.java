/*
 * Coil request listener for the QR image on WechatQrFragment. A failed load makes the image
 * tappable through a ViewClickListener and starts ReloadViewModelCoroutine. A successful load
 * swaps that tap for a no-op, enables the button and starts StartLoadLambda. Both coroutines run
 * in the fragment's lifecycle scope and are cancelled when it is destroyed. Start and cancel
 * events are ignored.
 */
package app.chat2;

import app.databinding.WechatQrBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewStateListener implements ImageRequest.Listener {
    public final WechatQrFragment result;

    public ViewStateListener(WechatQrFragment wechatQrFragment) {
        this.result = wechatQrFragment;
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    /**
     * After an error, the QR view gets a retry ViewClickListener and ReloadViewModelCoroutine is
     * launched.
     */
    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        WechatQrFragment wechatQrFragment = this.result;
        ViewBinding bindingHolder = wechatQrFragment.binding;
        Intrinsics.checkNotNull(bindingHolder);
        WechatQrBinding wechatQrBinding = (WechatQrBinding) bindingHolder;
        ViewClickListener fragmentClickListener = new ViewClickListener(5, wechatQrFragment);
        wechatQrBinding.ivWechat.setOnClickListener(fragmentClickListener);
        // Launched in the lifecycle scope, so the reload stops if the fragment is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wechatQrFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadViewModelCoroutine(wechatQrFragment, null));
    }

    @Override
    public final void onCancel(ImageRequest request) {
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        WechatQrFragment wechatQrFragment = this.result;
        ViewBinding bindingHolder = wechatQrFragment.binding;
        Intrinsics.checkNotNull(bindingHolder);
        WechatQrBinding wechatQrBinding = (WechatQrBinding) bindingHolder;
        // Replaces any listener set by onError, so taps on a loaded QR code no longer reach
        // the retry ViewClickListener.
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        wechatQrBinding.ivWechat.setOnClickListener(noOpClickListener);
        ViewBinding bindingHolder2 = wechatQrFragment.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((WechatQrBinding) bindingHolder2).button.setEnabled(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wechatQrFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartLoadLambda(wechatQrFragment, null));
    }
}
