/*
 * Builds a WebFragment carrying the given bundle as its arguments, which the framework keeps
 * across recreation.
 */
package app.chat2;

import android.os.Bundle;

public final class FragmentFactory {
    public static WebFragment newInstance(Bundle arguments) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
