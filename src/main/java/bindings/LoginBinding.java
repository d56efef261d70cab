/*
 * Holds the widgets of one inflated login layout as public final fields. The constructor stores
 * each reference exactly as given and performs no checks. getRoot hands back the top
 * ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.fragment_login (phone / e-mail entry), built by LoginFragment.createBinding. */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnGetCode;
    public final CheckedTextView checkPrivacy;
    public final EditText editEmail;
    public final EditText editPhone;
    public final RadioGroup rgLoginType;

    /**
     * The two EditText parameters share a type, so passing them in swapped order still compiles
     * but binds the wrong field.
     */
    public LoginBinding(ConstraintLayout root, Button btnGetCode, CheckedTextView checkPrivacy, EditText editEmail,
                        EditText editPhone, RadioGroup rgLoginType) {
        this.root = root;
        this.btnGetCode = btnGetCode;
        this.checkPrivacy = checkPrivacy;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.rgLoginType = rgLoginType;
    }

    /**
     * Returns the same root passed to the constructor, which ViewBinding callers attach as the
     * screen's view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
