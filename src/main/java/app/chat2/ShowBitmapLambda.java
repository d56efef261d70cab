/*
 * Coroutine body that shows a captured bitmap in the CameraCropFragment's crop view and then
 * closes the ImageProxy it was given. With a non-null bitmap, it hides the info banner, hides the
 * control layout, shows the result layout and sets the image. With null it leaves the screen
 * unchanged and only closes the proxy.
 */
package app.chat2;

import android.view.View;
import android.graphics.Bitmap;
import androidx.camera.core.ImageProxy;
import androidx.viewbinding.ViewBinding;
import app.databinding.CameraBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CameraCropFragment owner;
    public final /* synthetic */ Bitmap bitmap;

    public final /* synthetic */ ImageProxy resource;

    public ShowBitmapLambda(CameraCropFragment cameraFragment, Bitmap bitmap, ImageProxy h0_2Var, Continuation continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
        this.bitmap = bitmap;
        this.resource = h0_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBitmapLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBitmapLambda(this.owner, this.bitmap, this.resource, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CameraCropFragment cameraFragment = this.owner;
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                cameraFragment.hideInfoBanner();
                // The binding is read and checked before each of the three uses. If it is null,
                // checkNotNull throws NullPointerException, and the rest of the try block,
                // including close, is skipped.
                ViewBinding binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((CameraBinding) binding).controlLayout.setVisibility(View.GONE);
                ViewBinding binding2 = cameraFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((CameraBinding) binding2).resultLayout.setVisibility(View.VISIBLE);
                ViewBinding binding3 = cameraFragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((CameraBinding) binding3).cropImageView.setImageBitmap(bitmap);
            }
            // Closing comes after setImageBitmap, so the proxy stays open while the bitmap is
            // handed to the view.
            this.resource.close();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception from close() without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
