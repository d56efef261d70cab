/*
 * Shows a QR image with the btn_save_qr button and a toolbar. createBinding resolves the four
 * required views, and onBindingReady wires the button and launches three coroutines on the
 * fragment's lifecycle scope. loadWechatImage records a non-blank URL, hands it to Coil for
 * display and can also fetch it through the data repository. The ActionDispatcher is
 * activity-scoped through the same provider kinds that LearnStatsFragment uses.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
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
import app.databinding.WechatQrBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class WechatQrFragment extends ToolbarFragment<WechatQrBinding> {
    public static final int ZERO_VALUE = 0;
    public final ViewModelLazy viewModelLazy;

    public WechatQrFragment() {
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(7, this),
                new FragmentSupplier(this, 3), new ViewModelOwnerProvider(8, this));
    }

    /**
     * Static accessor; the first call creates or fetches the view model and needs the fragment to
     * be attached.
     */
    public static final ActionDispatcher getViewModel(WechatQrFragment fragment) {
        return (ActionDispatcher) fragment.viewModelLazy.getValue();
    }

    @Override
    public final WechatQrBinding createBinding(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_wechat_qr, container, false);
        // missingId tracks the ID being looked up, so a null lookup names that view in the
        // exception; card_qr and mtb are checked for presence only and are not kept in the
        // binding.
        int missingId = R.id.btn_save_qr;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_save_qr);
        if (button != null) {
            missingId = R.id.card_qr;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_qr) != null) {
                missingId = R.id.iv_wechat;
                ImageView ivWechat = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_wechat);
                if (ivWechat != null) {
                    missingId = R.id.mtb;
                    if ((MellaVoToolBar) ViewBindings.findChildViewById(view, R.id.mtb) != null) {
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
        WechatQrBinding binding = this.binding;
        binding.button.setOnClickListener(new ViewClickListener(8, this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunPrefetchTask(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeixinShareCoroutine(this, null));
        // All three run on the fragment's lifecycleScope, so they continue after the view is
        // destroyed and stop only when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeLambda(this, null));
    }

    public final void refresh() {
    }

    /**
     * Starts empty and changes only when loadWechatImage gets a non-blank URL, so a blank call
     * leaves the last image's URL in place.
     */
    public String imageUrl = "";

    public final Object loadWechatImage(String url, boolean fetch, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        // A null, empty or whitespace-only URL skips both the display and the fetch, and the
        // method returns Unit.
        if (url != null && !StringsKt.isBlank(url)) {
            this.imageUrl = url;
            ImageView imageView = this.binding.ivWechat;
            String currentUrl = this.imageUrl;
            // Load the QR image into the view with its placeholder and error drawables
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(currentUrl);
            builder.target(imageView);
            // Coil shows the placeholder while loading and swaps in the error drawable if the
            // request fails.
            builder.placeholder(R.drawable.qr_placeholder);
            builder.error(R.drawable.qr_error);
            builder.listener(new ViewStateListener(this));
            // enqueue starts the load asynchronously and returns at once, so the display is not
            // awaited before the optional fetch.
            loader.enqueue(builder.build());
            if (fetch) {
                Object result = getDataRepo().loadImage(this.imageUrl, continuation);
                // loadImage receives this method's own continuation, so when it suspends the
                // marker is passed up and the caller later resumes with loadImage's result. A
                // value returned without suspending is dropped, and Unit is returned instead.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return unit;
    }

}
