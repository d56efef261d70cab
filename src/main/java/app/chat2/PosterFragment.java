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

import appcontext.AppContext;
import app.logon.ToolbarFragment;
import binding.BindingHolder;
import cache.CacheStrategy;
import coroutine.LazyViewModels;
import fragment.FragmentViewModelProducer;
import internal.Reflection;
import key.Key;
import layouts.BackgroundBinding;
import lifecycle.CursorQueryHelper;
import request.BaseRequestOptions;
import request.RequestOptions;
import signature.ObjectKey;
import signature.ResourceSignature;
import signature.VersionSignatures;
import app.request.StudyViewModel;
import util.Intrinsics;
import viewutil.ViewBindings;

public final class PosterFragment extends ToolbarFragment<BackgroundBinding> {

    public final ViewModelLazy viewModel = LazyViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(StudyViewModel.class),
            new FragmentViewModelProducer(13, this),
            new ExtrasProducer(this, 6),
            new FragmentViewModelProducer(14, this)
    );

    @Override
    public final BindingHolder createBinding(ViewGroup container) {
        View root = getLayoutInflater().inflate(R.layout.fragment_poster, container, false);
        int id = 2131296401;
        ConstraintLayout saveButton = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296401);
        if (saveButton != null) {
            id = 2131296405;
            ConstraintLayout shareButton = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296405);
            if (shareButton != null) {
                id = 2131296410;
                AppCompatImageView downloadButton = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296410);
                if (downloadButton != null) {
                    id = 2131296574;
                    if ((Guideline) ViewBindings.findChildViewById(root, 2131296574) != null) {
                        id = 2131296613;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296613) != null) {
                            id = 2131296630;
                            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296630);
                            if (firstImage != null) {
                                id = 2131296631;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296631) != null) {
                                    id = 2131296635;
                                    AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296635);
                                    if (secondImage != null) {
                                        id = 2131296637;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296637) != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                            id = 2131297021;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297021) != null) {
                                                id = 2131297024;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297024) != null) {
                                                    id = 2131297026;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297026) != null) {
                                                        id = 2131297027;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297027) != null) {
                                                            id = 2131297028;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297028) != null) {
                                                                id = 2131297029;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297029) != null) {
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
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindingReady() {
        Intrinsics.launch(CursorQueryHelper.getLifecycleScope(this), null, 0, new ConfigSyncJob(this, null), 3);
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).saveButton.setOnClickListener(new PosterActionClickListener(this, 0));
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).shareButton.setOnClickListener(new PosterActionClickListener(this, 1));
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).downloadButton.setOnClickListener(new PosterActionClickListener(this, 2));
    }

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).saveButton.setEnabled(false);
        Intrinsics.checkNotNull(binding);
        ((BackgroundBinding) binding).shareButton.setEnabled(false);

        Intrinsics.launch(CursorQueryHelper.getLifecycleScope(this), null, 0, new SubtitleUpdateCoroutine(this, null), 3);
        Intrinsics.launch(CursorQueryHelper.getLifecycleScope(this), null, 0, new ShareInfoSuspend(this, null), 3);

        RequestManager requestManager = Glide.with(this);
        Integer posterRes = R.drawable.ic_describe_poster;
        requestManager.getClass();
        RequestBuilder drawableBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder posterBuilder = drawableBuilder.y(posterRes);

        // Signature from the app version and the current night mode
        Context context = drawableBuilder.A;
        String packageName = context.getPackageName();
        ConcurrentHashMap versionKeys = VersionSignatures.keysByPackage;
        Key versionKey = (Key) versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            }
            String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            versionKey = new ObjectKey(version);
            Key existingKey = (Key) versionKeys.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        ResourceSignature signature = new ResourceSignature(nightMode, versionKey);
        BaseRequestOptions options = posterBuilder.apply((RequestOptions) new RequestOptions().signature(signature));

        // Load at the full screen size
        WindowManager windowManager = (WindowManager) AppContext.get().getSystemService("window");
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        int width = size.x;
        WindowManager heightWindowManager = (WindowManager) AppContext.get().getSystemService("window");
        Point heightSize = new Point();
        heightWindowManager.getDefaultDisplay().getRealSize(heightSize);
        RequestBuilder sizedBuilder = (RequestBuilder) options.override(width, heightSize.y);
        sizedBuilder.w(new BackgroundImageTarget(this), sizedBuilder);
    }

    public final void loadPosterImage() {
        RequestManager requestManager = Glide.with(this);
        requestManager.getClass();
        Context context = requestManager.context;
        Glide glide = requestManager.glide;
        RequestBuilder builder = new RequestBuilder(glide, requestManager, Bitmap.class, context).apply(RequestManager.k);
        BindingHolder currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RequestBuilder apply = (RequestBuilder) ((RequestBuilder) builder
                .y(((BackgroundBinding) currentBinding).saveButton.getTag().toString()).n()).d(CacheStrategy.DEFAULT);
        apply.w(new SaveImageCallback(this), apply);
    }


}
