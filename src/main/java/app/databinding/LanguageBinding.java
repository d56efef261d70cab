/*
 * Stores the views of the language settings screen: a header, a confirm button, a language label
 * and five item rows. The constructor assigns its nine arguments to fields one for one and does no
 * lookup or null check, so arguments must follow the parameter order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the settings layout 2131492939, built by LanguageSettingsFragment.createBinding
 * (views in the order of their ids).
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnConfirm;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clItemFifth;
    public final ConstraintLayout clItemFirst;
    public final ConstraintLayout clItemFourth;
    public final ConstraintLayout clItemSecond;
    public final ConstraintLayout clItemThird;
    public final TextView tvLanguage;

    /**
     * The item rows arrive as fifth, first, fourth, second, third rather than first to fifth;
     * swapping two of them at a call site still compiles but wires the wrong rows.
     */
    public LanguageBinding(ConstraintLayout root, Button btnConfirm, ConstraintLayout clHeader,
                           ConstraintLayout clItemFifth, ConstraintLayout clItemFirst, ConstraintLayout clItemFourth,
                           ConstraintLayout clItemSecond, ConstraintLayout clItemThird, TextView tvLanguage) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.clHeader = clHeader;
        this.clItemFifth = clItemFifth;
        this.clItemFirst = clItemFirst;
        this.clItemFourth = clItemFourth;
        this.clItemSecond = clItemSecond;
        this.clItemThird = clItemThird;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
