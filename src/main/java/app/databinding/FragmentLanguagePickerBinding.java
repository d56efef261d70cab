/*
 * Wraps the language picker layout, whose only exposed child is a ComposeView, the host for
 * Compose content, alongside the root.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_language_picker, built by LanguagePickerFragment.createBinding.
 */
public final class FragmentLanguagePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;

    public FragmentLanguagePickerBinding(ConstraintLayout root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
