/*
 * Coroutine body that shows the camera_capture_failed string as a toast for its CameraCropFragment
 * through ToastHelper, then completes.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.settings.ToastHelper;
import kotlin.ResultKt;

public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CameraCropFragment owner;


    public ToastCoroutine(CameraCropFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ToastCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // create drops the scope argument because the body launches nothing.
        return new ToastCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume value, in which case no toast is shown.
        ResultKt.throwOnFailure(obj);
        Fragment fragment = this.owner;
        // The text comes from the fragment's getString, which needs the fragment attached to a
        // context; if it is not attached, the call throws IllegalStateException.
        ToastHelper.showToastForContext(fragment, fragment.getString(R.string.camera_capture_failed));
        return Unit.INSTANCE;
    }
}
