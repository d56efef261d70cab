package app.chat2;

import android.graphics.Bitmap;
import app.databinding.CameraBinding;

public final class ShowBitmapLambda extends qh.i_2 implements wh.e_2 {
    public final /* synthetic */ CameraFragment owner;
    public final /* synthetic */ Bitmap bitmap;

    public final /* synthetic */ z.h0_2 resource;

    public ShowBitmapLambda(CameraFragment cameraFragment, Bitmap bitmap, z.h0_2 h0_2Var, oh.f_2 continuation) {
        this.owner = cameraFragment;
        this.bitmap = bitmap;
        this.resource = h0_2Var;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ShowBitmapLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new ShowBitmapLambda(this.owner, this.bitmap, this.resource, continuation);
    }

    /**
     * The resource is closed whether or not the bitmap is null. A null bitmap leaves every view
     * unchanged.
     */
    @Override
    public final Object s(Object obj) {
        try {
            ea.c_2.p(obj);
            CameraFragment cameraFragment = this.owner;
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                // The capture layout goes GONE (8) and the preview turns VISIBLE (0) before the
                // bitmap is set. That way the preview image is never shown under the capture
                // layout.
                cameraFragment.hideInfoBanner();
                c6.a_2 binding = cameraFragment.binding;
                jc.d_2.r(binding);
                ((CameraBinding) binding).captureLayout.setVisibility(8);
                c6.a_2 binding2 = cameraFragment.binding;
                jc.d_2.r(binding2);
                ((CameraBinding) binding2).previewLayout.setVisibility(0);
                c6.a_2 binding3 = cameraFragment.binding;
                jc.d_2.r(binding3);
                ((CameraBinding) binding3).previewImage.setImageBitmap(bitmap);
            }
            this.resource.close();
            return kh.o_2.a;
        } catch (Throwable undeclared) {
            // Whatever is thrown, including a checked exception from close(), leaves s unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception from close() without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
