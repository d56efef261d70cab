package app.chat2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import com.mellavo.croplib.CropImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.AnalyticsTracker;
import app.callback.ActivityResultHandler;
import app.databinding.CameraBinding;
import app.dispatch2.FactoryTask;
import app.logon.BaseBindingFragment;
import app.request.ActionDispatcher;
import app.sensor.OrientationListener;
import app.ui.listeners.NetworkClickListener;
import app.viewmodel.ViewModelProducer;

/**
 * 相机裁剪片段
 * 用于实现相机拍摄、图片裁剪功能
 */
public final class CameraCropFragment extends BaseBindingFragment<CameraBinding> implements yg.s_2 {
    public static final int DEFAULT_STATE = 0;

    // 视图模型
    public final androidx.lifecycle.f1_2 viewModel;

    // 回调
    public final c.g0_2 backPressedCallback;

    public z.d0_2 binding2;

    // 相机相关变量
    public n0.e_2 cameraProvider;
    public ExecutorService executor;

    // 拍照相关
    public n0.b_2 captureHelper;
    public boolean capturing;
    public boolean ready;

    // 裁剪相关
    public yg.o_2 cropOptions;
    public int cropWidth;
    public int cropHeight;
    public boolean cropPanelShown;

    // 方向监听
    public OrientationListener orientationListener;

    // Activity 结果启动器
    public final f.h_2 permissionLauncher;

    public CameraCropFragment() {
        viewModel = hi.b0_2.x(this, xh.w_2.a(ActionDispatcher.class), new ViewModelProducer(15, this), new FragmentSupplier(this, 7), new ViewModelProducer(16, this));
        backPressedCallback = new c.g0_2(this);
        permissionLauncher = S(new ActivityResultHandler(29, this), new g.b_2(0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        jc.d_2.u(layoutInflater, "inflater");
        jc.d_2.V(c0.q_2.o(this), null, 0, new LoadServiceContinuation(this, null), 3);
        jc.d_2.V(c0.q_2.o(this), null, 0, new SendImageRequestContinuation(this, null), 3);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void F() {
        D = true;
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void G() {
        super.G();
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public final void J(boolean z) {
        super.J(z);
        if (z) {
            this.backPressedCallback.a = false;
            wh.a_2 function0 = this.backPressedCallback.c;
            if (function0 != null) {
                function0.c();
            }
        } else {
            this.backPressedCallback.a = true;
            wh.a_2 function02 = this.backPressedCallback.c;
            if (function02 != null) {
                function02.c();
            }
        }
        if (z) {
            hideResultPanel(false);
        } else {
            showInfoBanner();
        }
    }

    @Override
    public final void K() {
        super.K();
        n0.e_2 cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.c();
        }
    }

    @Override
    public final void L() {
        super.L();
        Context context = V();
        n0.e_2 provider = n0.e_2.f;
        o3.l_2 future;
        // 共享的相机提供者 Future 只创建一次
        synchronized (provider.a) {
            future = provider.b;
            if (future == null) {
                future = a8.e_2.s(new t.n0_2(provider, 5, new z.u_2(context)));
                provider.b = future;
            }
        }
        e0.d_2 transformed = e0.f_2.g(future, new e0.e_2(new n0.d_2(context)), a8.b_2.h());
        transformed.a(new CameraTaskRunnable(this, 0, transformed), z3.e_2.a(V()));
        ((c.f0_2) T().s.getValue()).b(this.backPressedCallback);
    }

    @Override
    public final void O() {
        D = true;
        this.capturing = false;
        ((CameraBinding) this.binding).captureImage.setImageResource(2131231012);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        jc.d_2.u(view, "view");
        ((CameraBinding) this.binding).cropImageView.setOnCropImageCompleteListener(this);
        ((CameraBinding) this.binding).toolbar.setBackgroundColor(t().getColor(android.R.color.transparent, T().getTheme()));
        this.executor = Executors.newSingleThreadExecutor();
        ((CameraBinding) this.binding).firstControlImage.setOnClickListener(new CameraControlClickListener(this, 1));
        ((CameraBinding) this.binding).secondControlImage.setOnClickListener(new CameraControlClickListener(this, 2));
        ((CameraBinding) this.binding).captureImage.setOnClickListener(new CameraControlClickListener(this, 3));
        ((CameraBinding) this.binding).optionText.setOnClickListener(new CameraControlClickListener(this, 6));
        ((CameraBinding) this.binding).actionText.setOnClickListener(new CameraControlClickListener(this, 7));
        ((CameraBinding) this.binding).extraText.setOnClickListener(new CameraControlClickListener(this, 8));
        OrientationListener orientationListener = new OrientationListener(T());
        orientationListener.orientation = 0;
        this.orientationListener = orientationListener;
        orientationListener.enable();
        if (this.cropOptions == null) {
            yg.o_2 cropImageOptions = new yg.o_2(null, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, false, 0, 0.0f, 0, 0, false, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0f, 0, null, -1, -1, 127);
            this.cropOptions = cropImageOptions;
            cropImageOptions.h = yg.r_2.OFF;
            cropImageOptions.u = false;
            cropImageOptions.v = 2;
            cropImageOptions.w = 1;
            cropImageOptions.n = false;
            cropImageOptions.r = 0.1f;
            cropImageOptions.s = 16;
            cropImageOptions.t = 9;
            cropImageOptions.x = 0.1f;
            cropImageOptions.K = ((int) t().getDimension(2131166026)) * 2;
            cropImageOptions.J = ((int) t().getDimension(2131166026)) * 2;
            ((CameraBinding) this.binding).cropImageView.setImageCropOptions(this.cropOptions);
            ((CameraBinding) this.binding).cropActionImage.setOnClickListener(new CameraControlClickListener(this, 4));
            ((CameraBinding) this.binding).cropExtraImage.setOnClickListener(new CameraControlClickListener(this, 5));
            ((CameraBinding) this.binding).networkActionImage.setOnClickListener(new NetworkClickListener(T(), new FactoryTask(16, this)));
        }
        ((CameraBinding) this.binding).previewView.post(new LayoutUpdateRunnable(this, 0));
    }

    @Override
    public final void initViews() {
        if (((CameraBinding) this.binding).resultLayout.getVisibility() == 0) {
            hideResultPanel(true);
            return;
        }
        n0.e_2 cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.c();
        }
        T().finish();
    }

    /**
     * 创建视图绑定
     * @param viewGroup 父视图组
     * @return 相机绑定实例
     */
    @Override
    public final c6.a_2 createBinding(ViewGroup viewGroup) {
        View inflate = q().inflate(2131492932, viewGroup, false);

        int i = 2131296380;

        TextView textView = (TextView) ca.n_2.o(inflate, 2131296380);

        if (textView != null) {
            i = 2131296381;

            ImageView imageView = (ImageView) ca.n_2.o(inflate, 2131296381);

            if (imageView != null) {
                i = 2131296388;

                TextView textView2 = (TextView) ca.n_2.o(inflate, 2131296388);

                if (textView2 != null) {
                    i = 2131296392;

                    TextView textView3 = (TextView) ca.n_2.o(inflate, 2131296392);

                    if (textView3 != null) {
                        i = 2131296397;

                        Button button = (Button) ca.n_2.o(inflate, 2131296397);

                        if (button != null) {
                            i = 2131296399;

                            ImageView imageView2 = (ImageView) ca.n_2.o(inflate, 2131296399);

                            if (imageView2 != null) {
                                i = 2131296417;

                                PreviewView previewView = (PreviewView) ca.n_2.o(inflate, 2131296417);

                                if (previewView != null) {
                                    i = 2131296460;

                                    ConstraintLayout constraintLayout = (ConstraintLayout) ca.n_2.o(inflate, 2131296460);

                                    if (constraintLayout != null) {
                                        i = 2131296471;

                                        CropImageView cropImageView = (CropImageView) ca.n_2.o(inflate, 2131296471);

                                        if (cropImageView != null) {
                                            i = 2131296580;

                                            if (((Guideline) ca.n_2.o(inflate, 2131296580)) != null) {
                                                i = 2131296612;

                                                ImageView imageView3 = (ImageView) ca.n_2.o(inflate, 2131296612);

                                                if (imageView3 != null) {
                                                    i = 2131296620;

                                                    ImageView imageView4 = (ImageView) ca.n_2.o(inflate, 2131296620);

                                                    if (imageView4 != null) {
                                                        i = 2131296621;

                                                        ImageView imageView5 = (ImageView) ca.n_2.o(inflate, 2131296621);

                                                        if (imageView5 != null) {
                                                            i = 2131296622;

                                                            ImageView imageView6 = (ImageView) ca.n_2.o(inflate, 2131296622);

                                                            if (imageView6 != null) {
                                                                i = 2131296629;

                                                                ImageView imageView7 = (ImageView) ca.n_2.o(inflate, 2131296629);

                                                                if (imageView7 != null) {
                                                                    i = 2131296785;

                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ca.n_2.o(inflate, 2131296785);

                                                                    if (constraintLayout2 != null) {
                                                                        i = 2131296823;

                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ca.n_2.o(inflate, 2131296823);

                                                                        if (constraintLayout3 != null) {
                                                                            i = 2131296967;

                                                                            MellaVoToolBar mellaVoToolBar = (MellaVoToolBar) ca.n_2.o(inflate, 2131296967);

                                                                            if (mellaVoToolBar != null) {
                                                                                i = 2131297037;

                                                                                if (((TextView) ca.n_2.o(inflate, 2131297037)) != null) {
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
    public final void onPostResume() {
        AnalyticsTracker.trackEventWithValue(V(), "Um_Event_History", "Um_Key_SourcePage", "Page_Home");

        Bundle bundle = new Bundle();
        bundle.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_HOME");
        replaceFragment(new AiHistoryFragment(), "TAG_FRAGMENT_AI_HISTORY", bundle);
    }

    @Override
    public final void onHidden() {
        jc.d_2.V(c0.q_2.o(this), null, 0, new ViewVisibilityUpdater(this, null), 3);

        observeLogon(getViewModel());

        jc.d_2.V(c0.q_2.o(this), null, 0, new FirstRunCheckCoroutine(this, null), 3);

        if (!y()) {
            if (((CameraBinding) this.binding).resultLayout.getVisibility() != 0) {
                ((MainActivity) T()).setNavigationColor(t().getColor(2131100454, V().getTheme()));
            }
        }
    }

    public final ActionDispatcher getViewModel() {
        return (ActionDispatcher) this.viewModel.getValue();
    }

    /**
     * 隐藏结果面板
     * @param showBanner 是否显示信息横幅
     */
    public final void hideResultPanel(boolean showBanner) {
        ((CameraBinding) this.binding).resultLayout.setVisibility(View.GONE);

        jc.d_2.V(c0.q_2.o(this), null, 0, new ToggleSuggestVisibility(this, null), 3);

        if (showBanner) {
            showInfoBanner();
        }
    }

    /**
     * 隐藏信息横幅
     */
    public final void hideInfoBanner() {
        ((CameraBinding) this.binding).bannerLayout.setVisibility(View.GONE);

        if (!y()) {
            ((MainActivity) T()).setNavigationColor(t().getColor(2131099682, V().getTheme()));
        }
    }

    /**
     * 显示裁剪面板
     */
    public final void showCropPanel() {
        this.cropPanelShown = true;

        ((CameraBinding) this.binding).cropPanelImage.setVisibility(0);

        ((CameraBinding) this.binding).controlLayout.setVisibility(8);
    }

    /**
     * 显示信息横幅
     */
    public final void showInfoBanner() {
        ((CameraBinding) this.binding).bannerLayout.setVisibility(0);

        if (!y()) {
            ((MainActivity) T()).setNavigationColor(t().getColor(2131100454, V().getTheme()));
        }
    }
}
