package app.chat2;

import app.util.FragmentClickListener;
import bindings.WechatQrBinding;
import c0.q_2;
import c6.a_2;
import jc.d_2;
import viewstate.ViewStateCallback;

/**
 * Changes the QR view's click handling to match the load outcome. onStart and onCancel change
 * nothing.
 */
public final class ViewStateListener implements ViewStateCallback {
    public final WechatQrFragment result;

    public ViewStateListener(WechatQrFragment wechatQrFragment) {
        this.result = wechatQrFragment;
    }

    @Override
    public final void onStart() {
    }

    /**
     * After an error, the QR view gets a FragmentClickListener and ReloadViewModelCoroutine is
     * launched.
     */
    @Override
    public final void onError() {
        WechatQrFragment wechatQrFragment = this.result;
        a_2 bindingHolder = wechatQrFragment.binding;
        d_2.r(bindingHolder);
        WechatQrBinding wechatQrBinding = (WechatQrBinding) bindingHolder;
        FragmentClickListener fragmentClickListener = new FragmentClickListener(5, wechatQrFragment);
        wechatQrBinding.qrCodeView.setOnClickListener(fragmentClickListener);
        d_2.V(q_2.o(wechatQrFragment), null, 0, new ReloadViewModelCoroutine(wechatQrFragment, null), 3);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        WechatQrFragment wechatQrFragment = this.result;
        a_2 bindingHolder = wechatQrFragment.binding;
        d_2.r(bindingHolder);
        WechatQrBinding wechatQrBinding = (WechatQrBinding) bindingHolder;
        // Replaces any listener set by onError, so taps on a loaded QR code no longer reach
        // FragmentClickListener.
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        wechatQrBinding.qrCodeView.setOnClickListener(noOpClickListener);
        a_2 bindingHolder2 = wechatQrFragment.binding;
        d_2.r(bindingHolder2);
        ((WechatQrBinding) bindingHolder2).actionButton.setEnabled(true);
        d_2.V(q_2.o(wechatQrFragment), null, 0, new StartLoadLambda(wechatQrFragment, null), 3);
    }
}
