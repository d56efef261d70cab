/*
 * Asks the system input method service to close the soft keyboard for the window that a given view
 * belongs to.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard through the InputMethodManager. */
public final class SoftKeyboardHelper {
    public final Context context;

    public SoftKeyboardHelper(Context context) {
        this.context = context;
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing service turns the call into a no-op instead of throwing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
