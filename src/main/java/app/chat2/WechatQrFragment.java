package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.logon.ToolbarFragment;
import app.request.ActionDispatcher;
import com.google.android.material.card.MaterialCardView;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import databinding.WechatQrBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import listener.ClickListener;

/**
 * Shows a WeChat QR image and a single button.
 */
public final class WechatQrFragment extends ToolbarFragment<WechatQrBinding> {
    public static final int ZERO_VALUE = 0;
    public final ViewModelLazy viewModelLazy;

    public WechatQrFragment() {
        this.viewModelLazy = hi.b0_2.x(this, xh.w_2.a(ActionDispatcher.class), new c5.h1_2(7, this),
                new CreationExtrasProvider(this, 3), new c5.h1_2(8, this));
    }

    public static final ActionDispatcher getViewModel(WechatQrFragment fragment) {
        return (ActionDispatcher) fragment.viewModelLazy.getValue();
    }

    /**
     * The card and toolbar are only checked for presence. The binding keeps the button and the
     * image view.
     */
    @Override
    public final WechatQrBinding createBinding(ViewGroup container) {
        View view = getLayoutInflater().inflate(2131492926, container, false);
        int missingId = 2131296400;
        Button button = (Button) ca.n_2.o(view, 2131296400);
        if (button != null) {
            missingId = 2131296479;
            if ((MaterialCardView) ca.n_2.o(view, 2131296479) != null) {
                missingId = 2131296641;
                ImageView ivWechat = (ImageView) ca.n_2.o(view, 2131296641);
                if (ivWechat != null) {
                    missingId = 2131296967;
                    if ((MellaVoToolBar) ca.n_2.o(view, 2131296967) != null) {
                        return new WechatQrBinding((ConstraintLayout) view, button, ivWechat);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        WechatQrBinding binding = this.mBinding;
        binding.button.setOnClickListener(new ClickListener(8, this));
        // The three coroutines start together. Launch order does not fix the order in which they
        // finish.
        jc.d_2.V(c0.q_2.o(this), null, 0, new RunPrefetchTask(this, null), 3);
        jc.d_2.V(c0.q_2.o(this), null, 0, new WeixinShareCoroutine(this, null), 3);
        jc.d_2.V(c0.q_2.o(this), null, 0, new SubscribeLambda(this, null), 3);
    }

    @Override
    public final void refresh() {
    }

    public String imageUrl = "";

    /**
     * A null URL, or one rejected by fi.m_2.A, leaves imageUrl and the view as they are and
     * returns Unit.
     */
    public final Object loadWechatImage(String url, boolean fetch, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        if (url != null && !fi.m_2.A(url)) {
            // Stored before loading, so later calls and the listener see the URL being shown.
            this.imageUrl = url;
            ImageView imageView = this.mBinding.ivWechat;
            String currentUrl = this.imageUrl;
            // Load the QR image into the view with its placeholder and error drawables
            h6.o_2 loader = h6.a_2.a(imageView.getContext());
            q6.i_2 builder = new q6.i_2(imageView.getContext());
            builder.c = currentUrl;
            builder.b(imageView);
            builder.D = 2131231145;
            builder.E = null;
            builder.F = 2131231147;
            builder.G = null;
            builder.e = new ViewStateListener(this);
            loader.b(builder.a());
            // When fetch is false the image is only displayed, not passed to the repository.
            if (fetch) {
                Object result = getDataRepo().loadImage(this.imageUrl, continuation);
                // Passing COROUTINE_SUSPENDED back lets the caller suspend. Any other result is
                // discarded in favour of Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return unit;
    }

}
