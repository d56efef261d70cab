/*
 * Poster screen that shows a full-screen background image with save, share and close controls.
 * createBinding inflates the layout and checks that every required view exists. onViewCreated
 * disables save and share, starts the subtitle and share-info coroutines, and loads the poster
 * drawable at screen size into BackgroundImageTarget. onBindingReady starts ConfigSyncJob and
 * wires the three buttons to ShareOrStorageClickListener. loadPosterImage reads an image source
 * string stored as the save button's tag and passes the bitmap to SaveImageCallback, which writes
 * it to shared storage.
 */
package app.chat2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.mellavo.camerastudy.R;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.logon.ToolbarFragment;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.load.Key;
import app.databinding.BackgroundBinding;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import app.request.ActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PosterFragment extends ToolbarFragment<BackgroundBinding> {

    /**
     * The ActionDispatcher is resolved lazily on first access. The three suppliers are, in order,
     * the store producer, the creation-extras producer and the factory producer, so the owner they
     * return decides which scope shares the model.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActionDispatcher.class),
            new ViewModelOwnerProvider(13, this),
            new FragmentSupplier(this, 6),
            new ViewModelOwnerProvider(14, this)
    );

    /**
     * Each lookup first stores its id in id, so if a view is missing the exception names exactly
     * that resource. The checks run in a fixed order and stop at the first absent view.
     */
    @Override
    public final BackgroundBinding createBinding(ViewGroup container) {
        View root = getLayoutInflater().inflate(R.layout.fragment_poster, container, false);
        int id = R.id.btn_save;
        ConstraintLayout saveButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn_save);
        if (saveButton != null) {
            id = R.id.btn_share_poster;
            ConstraintLayout shareButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn_share_poster);
            if (shareButton != null) {
                id = R.id.btn_close;
                // The btn_close view is stored in the binding's downloadButton slot.
                AppCompatImageView downloadButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_close);
                if (downloadButton != null) {
                    id = R.id.guideline;
                    // The guideline, background, poster and text views are only checked for
                    // presence. They are not kept in the binding.
                    if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline) != null) {
                        id = R.id.iv_poster_bg;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_poster_bg) != null) {
                            id = R.id.iv_preview;
                            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_preview);
                            if (firstImage != null) {
                                id = R.id.iv_poster2;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_poster2) != null) {
                                    id = R.id.iv_second;
                                    AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_second);
                                    if (secondImage != null) {
                                        id = R.id.iv_poster3;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_poster3) != null) {
                                            // Casting the root assumes the layout's top element is
                                            // a ConstraintLayout.
                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                            id = R.id.tv_poster1;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster1) != null) {
                                                id = R.id.tv_poster2;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster2) != null) {
                                                    id = R.id.tv_poster3;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster3) != null) {
                                                        id = R.id.tv_poster4;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster4) != null) {
                                                            id = R.id.tv_poster5;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster5) != null) {
                                                                id = R.id.tv_poster6;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_poster6) != null) {
                                                                    // rootLayout fills both the root slot and the last
                                                                    // slot of the binding.
                                                                    return new BackgroundBinding(rootLayout, saveButton, shareButton, downloadButton, firstImage, secondImage, rootLayout);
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
        // Reached only when a lookup returned null. getResourceName turns the last attempted id
        // into a readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The job runs in the fragment's lifecycle scope and is cancelled when the fragment is
     * destroyed. Button modes are 0 for save, 1 for share and 2 for the close view.
     */
    @Override
    public final void onBindingReady() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigSyncJob(this, null));
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).saveButton.setOnClickListener(new ShareOrStorageClickListener(this, 0));
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).shareButton.setOnClickListener(new ShareOrStorageClickListener(this, 1));
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).downloadButton.setOnClickListener(new ShareOrStorageClickListener(this, 2));
    }

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if the framework passes a null view, before any setup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Save and share start disabled. This class never enables them, and SaveImageCallback
        // disables save again after a successful write.
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).saveButton.setEnabled(false);
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).shareButton.setEnabled(false);

        // Both coroutines are launched in the same lifecycle scope and run independently, with no
        // ordering between them.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubtitleUpdateCoroutine(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareInfoSuspend(this, null));

        RequestManager requestManager = Glide.with(this);
        Integer posterRes = R.drawable.ic_describe_poster;
        // getClass() serves only as a null check on the request manager.
        requestManager.getClass();
        RequestBuilder drawableBuilder = requestManager.asDrawable();
        RequestBuilder posterBuilder = drawableBuilder.load(posterRes);

        // Signature from the app version and the current night mode
        Context context = requireContext();
        // Cache entries keyed by this signature are reused only while the app version and night
        // mode stay the same. After an update or a theme switch, the drawable is decoded again.
        Key signature = AndroidResourceSignature.obtain(context);
        BaseRequestOptions options = posterBuilder.apply((RequestOptions) new RequestOptions().signature(signature));

        // Load at the full screen size
        WindowManager windowManager = (WindowManager) requireContext().getApplicationContext().getSystemService("window");
        Point size = new Point();
        // getRealSize includes the system bar areas. For example, on a 1080x2400 panel the request
        // is sized 1080x2400 even while the bars are visible.
        windowManager.getDefaultDisplay().getRealSize(size);
        int width = size.x;
        // The height comes from a second, separate query of the same default display.
        WindowManager heightWindowManager = (WindowManager) requireContext().getApplicationContext().getSystemService("window");
        Point heightSize = new Point();
        heightWindowManager.getDefaultDisplay().getRealSize(heightSize);
        // override makes Glide decode at these exact pixel dimensions instead of measuring the
        // target.
        RequestBuilder sizedBuilder = (RequestBuilder) options.override(width, heightSize.y);
        sizedBuilder.into(new BackgroundImageTarget(this));
    }

    /**
     * Precondition: the save button's tag must already hold the image source. A null tag throws
     * NullPointerException at toString.
     */
    public final void loadPosterImage() {
        RequestManager requestManager = Glide.with(this);
        requestManager.getClass();
        // Bitmap is requested because SaveImageCallback compresses the pixels to PNG.
        RequestBuilder builder = requestManager.asBitmap();
        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // dontTransform keeps the image without fit or crop. AUTOMATIC lets Glide choose disk
        // caching based on the data source. The target requests no fixed size, so the original
        // dimensions are used.
        RequestBuilder apply = (RequestBuilder) ((RequestBuilder) builder
                .load(((BackgroundBinding) currentBinding).saveButton.getTag().toString()).dontTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        apply.into(new SaveImageCallback(this));
    }


}
