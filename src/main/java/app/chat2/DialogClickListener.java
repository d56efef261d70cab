package app.chat2;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.mellavo.camerastudy.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import activity.ActivityResultFragment;
import app.settings.ToastHelper;
import common.ViewClickListener;
import errors.ActivityGoneException;
import flow.WorkerFlow;
import scan.FunctionManager;
import worker.FileWorker;

/**
 * One click handler for the image input screen. Kind 0 calls O() on the activity's fragment
 * manager, 1 launches ImageInputCoroutine, 2 builds and shows the picker sheet, 3 takes a photo,
 * and any other value opens the gallery picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageInputFragment fragment;

    public DialogClickListener(ImageInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs inside this try so that checked exceptions, such as the IOException
        // from File.createTempFile, leave through sneakyThrow unwrapped.
        try {
            int kind = this.kind;
            ActivityResultFragment resultFragment = null;
            switch (kind) {
                case 0:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        androidx.fragment.app.Fragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        owner.T().u.x().O();
                        return;
                    }
                case 1:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageInputCoroutine(owner, null));
                        return;
                    }
                case 2:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        Context context = owner.V();
                        TypedValue value = new TypedValue();
                        // If the theme attribute does not resolve, the fixed theme resource is
                        // used.
                        int theme = context.getTheme().resolveAttribute(2130968704, value, true) ? value.resourceId
                                : 2131886653;
                        dd.i_2 sheet = new dd.i_2(context, theme);
                        sheet.j = true;
                        sheet.k = true;
                        sheet.p = new dd.g_2(sheet);
                        sheet.h().f(1);
                        sheet.n = sheet.getContext().getTheme().obtainStyledAttributes(new int[]{2130969063})
                                .getBoolean(0, false);
                        sheet.n = sheet.getContext().getTheme().obtainStyledAttributes(new int[]{2130969063})
                                .getBoolean(0, false);
                        // The sheet is stored on the fragment before its buttons are wired, so
                        // kinds 3 and 4 can later dismiss it through owner.factory.
                        owner.factory = sheet;
                        sheet.setContentView(2131492896);
                        Window window = sheet.getWindow();
                        if (window != null) {
                            View background = window.findViewById(2131296488);
                            if (background != null) {
                                background.setBackgroundResource(2131230896);
                            }
                        }
                        View cameraButton = sheet.findViewById(2131296394);
                        if (cameraButton != null) {
                            // Camera and gallery get new listeners of this class with kinds 3 and
                            // 4. Each lookup is null-checked, so a layout without a button still
                            // shows the sheet.
                            cameraButton.setOnClickListener(new DialogClickListener(owner, 3));
                        }
                        View galleryButton = sheet.findViewById(2131296393);
                        if (galleryButton != null) {
                            galleryButton.setOnClickListener(new DialogClickListener(owner, 4));
                        }
                        View cancelButton = sheet.findViewById(2131296395);
                        if (cancelButton != null) {
                            cancelButton.setOnClickListener(new ViewClickListener(9, sheet));
                        }
                        Dialog dialog = owner.factory;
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
                        // Without the camera flag, only a toast is shown and the sheet stays open.
                        if (((MainActivity) owner.T()).cameraGranted) {
                            i.j0_2 dialog = owner.factory;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            c5.a0_2 activity = owner.T();
                            // This is checked before the fragment manager is touched, so a
                            // finishing or destroyed activity ends in ActivityGoneException rather
                            // than a transaction.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                throw new ActivityGoneException();
                            }
                            c5.p0_2 manager = activity.u.x();
                            // The fragment under the "AcceptResultFragment" tag is reused, so
                            // repeated clicks add no second one. A tag match of another type is
                            // ignored and a new fragment is added.
                            androidx.fragment.app.Fragment existing = manager.C("AcceptResultFragment");
                            if (existing instanceof ActivityResultFragment) {
                                resultFragment = (ActivityResultFragment) existing;
                            }
                            if (resultFragment == null) {
                                resultFragment = new ActivityResultFragment();
                                c5.a_2 transaction = new c5.a_2(manager);
                                transaction.g(0, resultFragment, "AcceptResultFragment", 1);
                                // A transaction already marked for the back stack is refused here.
                                if (transaction.g) {
                                    throw new IllegalStateException("This transaction is already being added to the back stack");
                                }
                                transaction.h = false;
                                // The transaction is committed before FunctionManager is built on
                                // resultFragment.
                                transaction.q.z(transaction, true);
                            }
                            FunctionManager functionManager = new FunctionManager(resultFragment);
                            // The pattern "yyyyMMdd_HHmmss" gives a 15-character stamp in the
                            // default time zone. The stamp names both the per-click folder and the
                            // file prefix "JPEG_<stamp>_demo". createTempFile adds random
                            // characters before ".jpg".
                            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
                            File externalCacheDir = owner.T().getExternalCacheDir();
                            // getExternalCacheDir can return null when shared storage is
                            // unavailable, and this check runs before the path is built.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(externalCacheDir);
                            String dirPath = externalCacheDir.getPath() + "/" + timestamp;
                            File dir = new File(dirPath);
                            // The result of mkdir is ignored. If the folder is still missing,
                            // createTempFile throws an IOException, which the catch rethrows.
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File photoFile = File.createTempFile("JPEG_" + timestamp + "_demo", ".jpg", dir);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoFile, "createTempFile(...)");
                            FileWorker fileWorker = new FileWorker(functionManager);
                            photoFile.getPath();
                            fileWorker.file = photoFile;
                            FileResultCallback callback = new FileResultCallback(owner);
                            // The flow list is appended to and iterated under the manager's lock.
                            // The hasNext check always passes because of the add just before it.
                            synchronized (functionManager) {
                                functionManager.workerFlows.add(new WorkerFlow(resultFragment, fileWorker));
                                Iterator iterator = functionManager.workerFlows.iterator();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterator, "functionManager.workerFlows.iterator()");
                                if (iterator.hasNext()) {
                                    fileWorker.execute(iterator, callback);
                                }
                            }
                        } else {
                            ToastHelper.showToast(owner, owner.u(2131820938));
                        }
                        return;
                    }
                default:
                    {
                        int index = ImageInputFragment.defaultIndex;
                        ImageInputFragment owner = this.fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                        i.j0_2 dialog = owner.factory;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        owner.pickImageLauncher.a("image/*");
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from File.createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
