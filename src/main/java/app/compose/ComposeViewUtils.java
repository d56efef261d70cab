package app.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

/**
 * Utility helpers for setting up Compose within activities.
 */
public abstract class ComposeViewUtils {

    /** Shared wrap-content LayoutParams instance. */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
            -2,
            -2
    );

    /**
     * Sets Compose content on the given activity.
     *
     * @param activity     The activity that will host the Compose content
     * @param content      The Composable lambda describing the UI tree
     */
    public static void setComposeContent(ComponentActivity activity, Function2 content) {
        // The activity's content frame; its first child is reused if it is already a ComposeView.
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View child = container.getChildAt(0);

        ComposeView compositionView = child instanceof ComposeView ? (ComposeView) child : null;
        if (compositionView != null) {
            // A reused view only gets new content; the owner setup below is skipped for it.
            compositionView.setParentCompositionContext(null);
            compositionView.setContent(content);
        } else {
            ComposeView newView = new ComposeView(activity);
            newView.setParentCompositionContext(null);
            newView.setContent(content);
            // Owners are set only where absent, so owners already set on the decor view are kept.
            View decorView = activity.getWindow().getDecorView();
            // Attach the activity as view tree owner where none is set yet
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, activity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, activity);
            }
            // Runs after the owners are set, so they are in place when the view is attached.
            activity.setContentView(newView, WRAP_CONTENT_PARAMS);
        }
    }
}
