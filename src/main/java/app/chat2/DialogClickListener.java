/*
 * Handles every tap on the image input screen and on its picker sheet, dispatching on kind. Kind 2
 * builds a bottom sheet, stores it in the fragment's pickerSheet and wires its camera and gallery
 * buttons to new listeners of kinds 3 and 4, so those later branches read and dismiss that shared
 * sheet. Kind 3 makes sure a headless ActivityResultFragment exists, binds a back-camera
 * ImageCapture to it and writes a JPEG into a per-timestamp folder under the external cache, with
 * FileResultCallback receiving the outcome. Any exception from a branch leaves onClick unchanged
 * through sneakyThrow.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.camerastudy.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import activity.ActivityResultFragment;
import app.settings.ToastHelper;
import common.ViewClickListener;

/**
 * One click handler for the image input screen. Kind 0 calls O() on the activity's fragment
 * manager, 1 launches SubmitFormCoroutine, 2 builds and shows the picker sheet, 3 takes a photo,
 * and any other value opens the gallery picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kind 4, and any value other than 0 to 3, opens the gallery.
     */
    public final int kind;
    /**
     * The screen whose activity, lifecycle scope, pickerSheet and image launcher the branches use.
     */
    public final ImageInputFragment fragment;

    public DialogClickListener(ImageInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            ActivityResultFragment resultFragment = null;
            switch (kind) {
                case 0:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        androidx.fragment.app.Fragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        // Pops the activity's fragment back stack, which leaves this screen when
                        // it was added to that stack.
                        owner.requireActivity().getSupportFragmentManager().popBackStack();
                        return;
                    }
                case 1:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // when that lifecycle is destroyed. A new SubmitFormCoroutine is built for
                        // each launch.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitFormCoroutine(owner).invoke(continuation));
                        return;
                    }
                case 2:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        Context context = owner.requireContext();
                        TypedValue value = new TypedValue();
                        // Uses the theme's bottomSheetDialogTheme when that attribute resolves,
                        // and otherwise the Material light bottom sheet style.
                        int theme = context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, value, true) ? value.resourceId
                                : com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;
                        BottomSheetDialog sheet = new BottomSheetDialog(context, theme);
                        // The sheet is stored on the fragment before its buttons are wired, so
                        // kinds 3 and 4 can later dismiss it through owner.pickerSheet.
                        owner.pickerSheet = sheet;
                        sheet.setContentView(R.layout.dialog_pick_image);
                        Window window = sheet.getWindow();
                        // The default background is replaced only when both the window and its
                        // design_bottom_sheet view exist. Otherwise the sheet keeps its default
                        // look.
                        if (window != null) {
                            View background = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                            if (background != null) {
                                background.setBackgroundResource(R.drawable.bottom_sheet_bg);
                            }
                        }
                        // Each button is wired only if the layout contains it. If an id is absent,
                        // that action is simply not available on the sheet.
                        View cameraButton = sheet.findViewById(R.id.btn_camera);
                        if (cameraButton != null) {
                            cameraButton.setOnClickListener(new DialogClickListener(owner, 3));
                        }
                        View galleryButton = sheet.findViewById(R.id.btn_gallery);
                        if (galleryButton != null) {
                            galleryButton.setOnClickListener(new DialogClickListener(owner, 4));
                        }
                        View cancelButton = sheet.findViewById(R.id.btn_cancel);
                        if (cancelButton != null) {
                            cancelButton.setOnClickListener(new ViewClickListener(9, sheet));
                        }
                        // Showing goes through the field, which holds the sheet assigned just
                        // above.
                        Dialog dialog = owner.pickerSheet;
                        if (dialog != null) {
                            dialog.show();
                        }
                        return;
                    }
                case 3:
                    {
                        ImageInputFragment owner = this.fragment;
                        int index = ImageInputFragment.defaultIndex;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        // The activity must be a MainActivity, or the cast throws. Without camera
                        // permission only a toast is shown, and the sheet stays open.
                        if (((MainActivity) owner.requireActivity()).cameraGranted) {
                            AppCompatDialog dialog = owner.pickerSheet;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            FragmentActivity activity = owner.requireActivity();
                            // This is checked before the fragment manager is touched, so a
                            // finishing or destroyed activity ends in IllegalStateException rather
                            // than a transaction.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                throw new IllegalStateException();
                            }
                            FragmentManager manager = activity.getSupportFragmentManager();
                            // Looks up the headless fragment by the tag it was added under, so
                            // repeated taps reuse it instead of adding another.
                            androidx.fragment.app.Fragment existing = manager.findFragmentByTag("AcceptResultFragment");
                            if (existing instanceof ActivityResultFragment) {
                                resultFragment = (ActivityResultFragment) existing;
                            }
                            if (resultFragment == null) {
                                resultFragment = new ActivityResultFragment();
                                // commitNow below applies the add synchronously, so the fragment
                                // is attached by the time bindToLifecycle uses it.
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.add(resultFragment, "AcceptResultFragment");
                                // The transaction is committed before the camera is bound to
                                // resultFragment.
                                transaction.commitNow();
                            }
                            // get() blocks the main thread until the camera provider future
                            // completes, and it throws if that future failed.
                            ProcessCameraProvider functionManager = ProcessCameraProvider.getInstance(owner.requireContext()).get();
                            // The folder name has second resolution, so two captures in the same
                            // second share one folder. createTempFile still gives each capture a
                            // distinct file name.
                            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
                            File externalCacheDir = owner.requireActivity().getExternalCacheDir();
                            // Throws when getExternalCacheDir returns null, as it does when that
                            // storage is unavailable.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(externalCacheDir);
                            String dirPath = externalCacheDir.getPath() + "/" + timestamp;
                            File dir = new File(dirPath);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            // The name is JPEG_, the timestamp, _demo, a generated middle part and
                            // .jpg. The file is created empty before the capture writes into it.
                            File photoFile = File.createTempFile("JPEG_" + timestamp + "_demo", ".jpg", dir);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoFile, "createTempFile(...)");
                            // A fresh ImageCapture is built on each tap. It and the provider are
                            // handed to the callback so both are reachable when the result
                            // arrives.
                            ImageCapture fileWorker = new ImageCapture.Builder().build();
                            photoFile.getPath();
                            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
                            FileResultCallback callback = new FileResultCallback(owner);
                            callback.provider = functionManager;
                            callback.capture = fileWorker;
                            // The capture use case lives on the headless fragment's lifecycle until
                            // the callback unbinds it.
                            functionManager.bindToLifecycle(resultFragment, CameraSelector.DEFAULT_BACK_CAMERA, fileWorker);
                            // The callback is run on the main thread executor.
                            fileWorker.takePicture(options, ContextCompat.getMainExecutor(owner.requireContext()), callback);
                        } else {
                            ToastHelper.showToast(owner, owner.getString(R.string.camera_permission_denied));
                        }
                        return;
                    }
                default:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        // Dismisses the sheet, if one was built, before launching the system photo
                        // picker restricted to images.
                        AppCompatDialog dialog = owner.pickerSheet;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        owner.pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked exceptions included, without wrapping, so the
            // click fails with the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from File.createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the throwable goes out as is. The
        // RuntimeException return type only lets callers write throw; no value is ever returned.
        throw (T) thrown;
    }
}
