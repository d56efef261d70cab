/*
 * Inflates the feedback dialog layout and looks up five required child views by id. Creation fails
 * at once if any of them is absent, so code holding an instance can use every field without null
 * checks. getRoot hands the inflated root to whoever shows the dialog.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavo.camerastudy.R;

/** View binding of the feedback dialog layout (R.layout.fragment_image_input). */
public final class ImageInputBinding implements ViewBinding {
    /**
     * When inflate is called with attachToParent true, LayoutInflater returns the parent, so this
     * then holds the parent rather than the layout's own top view.
     */
    public final View root;
    public final EditText inputText;
    public final TextView countText;
    public final LinearLayout imageLayout;
    public final TextView option1;
    public final Button option3;

    /**
     * Private so instances come only from inflate, which has already checked that each view is
     * non-null.
     */
    private ImageInputBinding(View root, EditText inputText, TextView countText, LinearLayout imageLayout,
                              TextView option1, Button option3) {
        this.root = root;
        this.inputText = inputText;
        this.countText = countText;
        this.imageLayout = imageLayout;
        this.option1 = option1;
        this.option3 = option3;
    }

    public static ImageInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_input, parent, attachToParent);
        EditText inputText = ViewBindings.findChildViewById(root, R.id.inputText);
        TextView countText = ViewBindings.findChildViewById(root, R.id.countText);
        LinearLayout imageLayout = ViewBindings.findChildViewById(root, R.id.imageLayout);
        TextView option1 = ViewBindings.findChildViewById(root, R.id.option1);
        Button option3 = ViewBindings.findChildViewById(root, R.id.option3);
        // All five lookups are checked together before construction, so a layout missing any of
        // these ids fails here with one message instead of later at first use.
        if (inputText == null || countText == null || imageLayout == null || option1 == null || option3 == null) {
            throw new NullPointerException("Missing required view in fragment_image_input");
        }
        return new ImageInputBinding(root, inputText, countText, imageLayout, option1, option3);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
