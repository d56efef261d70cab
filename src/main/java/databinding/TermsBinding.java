/*
 * Holds the test screen's four views under a ScrollView root: a button, a typewriter container and
 * two text views, stored as passed in with no lookup.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;

/**
 * View binding of layout terms, the rich-text test screen (written by hand; no binding generator
 * runs).
 */
public final class TermsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final Button clickOrSlideTouch;

    public final TypeWriteContainer llContainer;

    public final TextView tvContent;

    public final TextView tvScreenInfo;

    public TermsBinding(ScrollView rootView, Button clickOrSlideTouch, TypeWriteContainer llContainer, TextView tvContent, TextView tvScreenInfo) {
        this.rootView = rootView;
        this.clickOrSlideTouch = clickOrSlideTouch;
        this.llContainer = llContainer;
        this.tvContent = tvContent;
        this.tvScreenInfo = tvScreenInfo;
    }

    @Override
    public View getRoot() {
        // A ScrollView rather than a layout is the root here, so the whole screen, all four views
        // included, scrolls as one.
        return rootView;
    }
}
