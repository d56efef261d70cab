/*
 * Shows the splash screen. onCreate inflates the layout and binds its two required child views by
 * hand. It then sets the Compose content and starts SplashDelayCoroutine in the activity's
 * lifecycle scope. startMainActivity opens MainActivity and finishes the splash.
 */
package com.mellavo.camerastudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.share.ResourceHolder;
import app.share.SplashDelayCoroutine;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.SplashBinding;

public final class SplashActivity extends AppCompatActivity {
    public SplashBinding binding;

    public static final void startMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId names the view being looked up next, so the exception below reports the first
        // required view that is absent: composeView, then fragmentContainerView.
        int missingId = R.id.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.composeView);
        if (composeView != null) {
            missingId = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragmentContainerView);
            if (fragmentContainerView != null) {
                binding = new SplashBinding((ConstraintLayout) inflate, composeView, fragmentContainerView);
                setContentView((ConstraintLayout) inflate);
                composeView.setContent((Function2) ResourceHolder.DEFAULT_STYLE);
                // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashDelayCoroutine(this).invoke(continuation));
                return;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw nullPointerException;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
