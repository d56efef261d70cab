/*
 * Runs a camera screen that binds CameraX while the fragment is resumed and lets the user crop an
 * image in a CropImageView. A successful crop's URI goes to the hosting MainActivity's AI chat.
 * startCamera runs from onResume and unbindAll from onPause and on back, so the camera is bound
 * only while the screen is in the foreground. The background executor is replaced in onViewCreated
 * and shut down in onDestroy. The result panel, the info banner and the navigation bar colour
 * change together, and each banner change recolours the bar only while the fragment is not hidden.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AnalyticsTracker;
import app.callback.ActivityResultHandler;
import app.databinding.CameraBinding;
import app.dispatch2.FactoryTask;
import app.logon.BaseBindingFragment;
import app.request.ActionDispatcher;
import app.sensor.OrientationListener;
import app.ui.listeners.NetworkClickListener;

/**
 * 相机裁剪片段
 * 用于实现相机拍摄、图片裁剪功能
 */
public final class CameraCropFragment extends BaseBindingFragment<CameraBinding> implements CropImageView.OnCropImageCompleteListener {
    public static final int DEFAULT_STATE = 0;

    // 视图模型
    public final kotlin.Lazy viewModel;

    // 回调
    public final CameraBackPressedCallback backPressedCallback;

    public ImageCapture imageCapture;

    // 相机相关变量
    public ProcessCameraProvider cameraProvider;
    /**
     * Single background thread for camera work; it is null until the first onViewCreated, which is
     * why onDestroy checks it before shutting down.
     */
    public ExecutorService executor;

    // 拍照相关
    public Camera camera;
    /**
     * Cleared in onStop, so a capture flag never survives the screen leaving the foreground.
     */
    public boolean capturing;
    public boolean ready;

    // 裁剪相关
    public CropImageOptions cropOptions;
    public int cropWidth;
    public int cropHeight;
    /**
     * Set only by showCropPanel; nothing in this class clears it.
     */
    public boolean cropPanelShown;

    // 预览尺寸与闪光灯
    public int previewWidth;
    public int previewHeight;
    public boolean torchSupported;
    public boolean torchOn;

    // 方向监听
    public OrientationListener orientationListener;

    // Activity 结果启动器
    public final ActivityResultLauncher<String> permissionLauncher;

    public CameraCropFragment() {
        // The view model is built on the first getViewModel() call, not here, so constructing the
        // fragment touches no view model store. The three objects after the class are the store,
        // extras and factory producers that createViewModelLazy expects.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(1, this), new FragmentSupplier(this, 7), new ViewModelOwnerProvider(2, this));
        backPressedCallback = new CameraBackPressedCallback(this);
        // Activity Result launchers must be registered before the fragment reaches CREATED, so
        // registering during construction satisfies that rule.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(29, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // lifecycleScope is tied to the fragment, not its view, so these two jobs are cancelled
        // only when the fragment is destroyed. Its Main.immediate dispatcher also runs each body
        // synchronously up to its first suspension, before super.onCreateView builds the binding.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadServiceContinuation(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendImageRequestContinuation(this, null));
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown stops new submissions but lets queued tasks finish; it does not interrupt a
            // running one.
            executorService.shutdown();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            // The listener is created fresh in each onViewCreated, so it must be disabled here or
            // the old one would keep receiving sensor events after its view is gone.
            orientationEventListener.disable();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A hidden fragment must not consume back presses meant for whatever is shown over it.
            this.backPressedCallback.setEnabled(false);
        } else {
            this.backPressedCallback.setEnabled(true);
        }
        if (hidden) {
            // Hiding closes the result panel without reopening the banner (false); becoming
            // visible reopens the banner, which also restores the camera navigation colour.
            hideResultPanel(false);
        } else {
            showInfoBanner();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProcessCameraProvider cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            // Paired with startCamera in onResume: every resume binds afresh, so the previous
            // bindings must be released here.
            cameraProvider.unbindAll();
        }
        // Removing here and re-adding in onResume keeps exactly one registration of the callback
        // per resumed period instead of stacking a new one on each resume.
        this.backPressedCallback.remove();
    }

    @Override
    public final void onResume() {
        super.onResume();
        startCamera();
        requireActivity().getOnBackPressedDispatcher().addCallback(this.backPressedCallback);
    }

    /**
     * Binds the camera once the process camera provider is ready.
     */
    public final void startCamera() {
        Context context = requireContext();
        ListenableFuture<ProcessCameraProvider> transformed = ProcessCameraProvider.getInstance(context);
        // getInstance returns a future; the listener runs on the main thread once the provider is
        // available, and CameraTaskRunnable receives that completed future.
        transformed.addListener(new CameraTaskRunnable(this, 0, transformed), ContextCompat.getMainExecutor(requireContext()));
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.capturing = false;
        this.binding.captureImage.setImageResource(R.drawable.torch_off);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Routes crop results from the crop view to onCropImageComplete.
        this.binding.cropImageView.setOnCropImageCompleteListener(this);
        this.binding.toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent, requireActivity().getTheme()));
        // A recreated view would otherwise leave the previous thread running alongside the new
        // one.
        if (this.executor != null) {
            this.executor.shutdown();
        }
        this.executor = Executors.newSingleThreadExecutor();
        // These controls share one listener class and differ only in the integer passed with the
        // fragment.
        this.binding.firstControlImage.setOnClickListener(new CameraControlClickListener(this, 1));
        this.binding.secondControlImage.setOnClickListener(new CameraControlClickListener(this, 2));
        this.binding.captureImage.setOnClickListener(new CameraControlClickListener(this, 3));
        this.binding.optionText.setOnClickListener(new CameraControlClickListener(this, 6));
        this.binding.actionText.setOnClickListener(new CameraControlClickListener(this, 7));
        this.binding.extraText.setOnClickListener(new CameraControlClickListener(this, 8));
        OrientationListener orientationListener = new OrientationListener(requireActivity());
        // Starts from orientation 0 before enabling, so reads before the first sensor event see a
        // defined value.
        orientationListener.orientation = 0;
        this.orientationListener = orientationListener;
        orientationListener.enable();
        // The options live on the fragment, not the view, so they are built once and reused when
        // the view is recreated.
        if (this.cropOptions == null) {
            CropImageOptions cropImageOptions = new CropImageOptions();
            this.cropOptions = cropImageOptions;
            cropImageOptions.guidelines = CropImageView.Guidelines.OFF;
            cropImageOptions.fixAspectRatio = false;
            cropImageOptions.maxZoom = 2;
            cropImageOptions.borderLineThickness = 1;
            cropImageOptions.autoZoomEnabled = false;
            cropImageOptions.initialCropWindowPaddingRatio = 0.1f;
            // With fixAspectRatio false, this 16:9 ratio does not constrain the crop window.
            cropImageOptions.aspectRatioX = 16;
            cropImageOptions.aspectRatioY = 9;
            cropImageOptions.snapRadius = 0.1f;
            // getDimension returns pixels as a float, which is truncated before doubling; for
            // example 40.6px becomes 40 and gives a minimum of 80px. The same rule applies to the
            // height below.
            cropImageOptions.minCropWindowWidth = ((int) getResources().getDimension(R.dimen.crop_min_size)) * 2;
            cropImageOptions.minCropWindowHeight = ((int) getResources().getDimension(R.dimen.crop_min_size)) * 2;
        }
        this.binding.cropImageView.setImageCropOptions(this.cropOptions);
        this.binding.cropActionImage.setOnClickListener(new CameraControlClickListener(this, 4));
        this.binding.cropExtraImage.setOnClickListener(new CameraControlClickListener(this, 5));
        this.binding.networkActionImage.setOnClickListener(new NetworkClickListener(requireActivity(), (kotlin.jvm.functions.Function0) new FactoryTask(16, this)));
        // Posting defers the runnable to the preview view's message queue, so it runs after the
        // view has been attached and laid out rather than while it is still unmeasured.
        this.binding.previewView.post(new LayoutUpdateRunnable(this, 0));
    }

    @Override
    public final void onBackAction() {
        // Back closes an open result panel first and brings the banner back; only a back with no
        // panel showing releases the camera and finishes the activity.
        if (this.binding.resultLayout.getVisibility() == View.VISIBLE) {
            hideResultPanel(true);
            return;
        }
        ProcessCameraProvider cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        requireActivity().finish();
    }

    /**
     * 创建视图绑定
     * @param viewGroup 父视图组
     * @return 相机绑定实例
     */
    @Override
    public final CameraBinding createBinding(ViewGroup viewGroup) {
        // Inflated without attaching; the base class decides where the root goes.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_camera_crop, viewGroup, false);

        // i always holds the ID being checked, so the exception names the first missing view. For
        // example, if iv_capture is absent, the message ends with iv_capture's resource name.
        int i = R.id.text_row1;

        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_row1);

        if (textView != null) {
            i = R.id.iv_capture;

            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_capture);

            if (imageView != null) {
                i = R.id.text_row2;

                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_row2);

                if (textView2 != null) {
                    i = R.id.text_row4;

                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_row4);

                    if (textView3 != null) {
                        i = R.id.btn_action;

                        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_action);

                        if (button != null) {
                            i = R.id.iv_action;

                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_action);

                            if (imageView2 != null) {
                                i = R.id.preview_view;

                                PreviewView previewView = (PreviewView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.preview_view);

                                if (previewView != null) {
                                    i = R.id.layout_banner;

                                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_banner);

                                    if (constraintLayout != null) {
                                        i = R.id.crop_image_view;

                                        CropImageView cropImageView = (CropImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.crop_image_view);

                                        if (cropImageView != null) {
                                            i = R.id.guideline_crop;

                                            // The guideline and tv_camera_tip must exist, but they
                                            // are not kept in the binding.
                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.guideline_crop)) != null) {
                                                i = R.id.iv_control_first;

                                                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_control_first);

                                                if (imageView3 != null) {
                                                    i = R.id.iv_control_second;

                                                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_control_second);

                                                    if (imageView4 != null) {
                                                        i = R.id.iv_crop_action;

                                                        ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_crop_action);

                                                        if (imageView5 != null) {
                                                            i = R.id.iv_crop_extra;

                                                            ImageView imageView6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_crop_extra);

                                                            if (imageView6 != null) {
                                                                i = R.id.iv_network;

                                                                ImageView imageView7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_network);

                                                                if (imageView7 != null) {
                                                                    i = R.id.layout_result;

                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_result);

                                                                    if (constraintLayout2 != null) {
                                                                        i = R.id.layout_control;

                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_control);

                                                                        if (constraintLayout3 != null) {
                                                                            i = R.id.mtb;

                                                                            MellaVoToolBar mellaVoToolBar = (MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.mtb);

                                                                            if (mellaVoToolBar != null) {
                                                                                i = R.id.tv_camera_tip;

                                                                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_camera_tip)) != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's top element must be one.
                                                                                    return new CameraBinding((ConstraintLayout) inflate, textView, imageView, textView2, textView3, button, imageView2, previewView, constraintLayout, cropImageView, imageView3, imageView4, imageView5, imageView6, imageView7, constraintLayout2, constraintLayout3, mellaVoToolBar);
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

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onToolbarRightClick() {
        // Records the history event before navigating, tagged as coming from the home page.
        AnalyticsTracker.trackEventWithValue(requireContext(), "Um_Event_History", "Um_Key_SourcePage", "Page_Home");

        Bundle bundle = new Bundle();
        // Tells the history fragment which page opened it.
        bundle.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_HOME");
        replaceFragment(new AiHistoryFragment(), "TAG_FRAGMENT_AI_HISTORY", bundle);
    }

    @Override
    public final void onShown() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewVisibilityUpdater(this, null));

        observeLogon(getViewModel());

        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FirstRunCheckCoroutine(this, null));

        // The camera navigation colour applies only when the fragment is visible and the result
        // panel is closed; otherwise the current colour is kept.
        if (!isHidden()) {
            if (this.binding.resultLayout.getVisibility() != View.VISIBLE) {
                ((MainActivity) requireActivity()).setNavigationColor(getResources().getColor(R.color.nav_bar_camera, requireContext().getTheme()));
            }
        }
    }

    public final ActionDispatcher getViewModel() {
        // The first call here creates the view model through the lazy set up in the constructor.
        return (ActionDispatcher) this.viewModel.getValue();
    }

    /**
     * 隐藏结果面板
     * @param showBanner 是否显示信息横幅
     */
    public final void hideResultPanel(boolean showBanner) {
        // Only the result panel is hidden here; the follow-up visibility change runs in a
        // lifecycleScope coroutine.
        this.binding.resultLayout.setVisibility(View.GONE);

        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleSuggestVisibility(this, null));

        if (showBanner) {
            showInfoBanner();
        }
    }

    /**
     * 隐藏信息横幅
     */
    public final void hideInfoBanner() {
        this.binding.bannerLayout.setVisibility(View.GONE);

        // Black pairs with the camera colour set by showInfoBanner; a hidden fragment leaves the
        // navigation bar to whatever is shown.
        if (!isHidden()) {
            ((MainActivity) requireActivity()).setNavigationColor(getResources().getColor(R.color.black, requireContext().getTheme()));
        }
    }

    /**
     * 显示裁剪面板
     */
    public final void showCropPanel() {
        this.cropPanelShown = true;

        // The crop panel image takes the place of the camera controls, which stay GONE until
        // something else restores them.
        this.binding.cropPanelImage.setVisibility(View.VISIBLE);
        this.binding.cropPanelImage.setOnClickListener(new CameraControlClickListener(this, 0));

        this.binding.controlLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Only a successful crop reaches the chat; a failed result produces no call.
        if (result.isSuccessful()) {
            ((MainActivity) requireActivity()).openAiChat(result.getUriContent());
        }
    }

    /**
     * 显示信息横幅
     */
    public final void showInfoBanner() {
        this.binding.bannerLayout.setVisibility(View.VISIBLE);

        if (!isHidden()) {
            ((MainActivity) requireActivity()).setNavigationColor(getResources().getColor(R.color.nav_bar_camera, requireContext().getTheme()));
        }
    }

    /** The cache of general information (LearnCacheWriter), under the name ResultCollector uses. */
    public final app.chat.LearnCacheWriter getInformationStore() {
        // Returns the same object as getDataRepo(); no separate store is created.
        return getDataRepo();
    }
}
