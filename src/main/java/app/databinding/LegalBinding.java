/*
 * Binds the purchase layout's seventeen child views plus its root, either by inflating the layout
 * (inflate) or from an already inflated view (bind). bind looks up each id under the root, stops
 * at the first one not found, then casts the results by array position into the constructor. The
 * constructor also points a second set of fields at the same plan views. The yearly, monthly and
 * package fields are therefore the same objects as the plan fields, and a change made through one
 * name shows under all of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the VIP / package purchase layout (fragment_legal), used by BaseLegalFragment,
 * PaymentFragment and ProductController. The two plan options are agreeView (first plan) and
 * fourthOptionView (second plan); optionPrimary is the WeChat pay choice, optionSecondary Alipay.
 */
public final class LegalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout agreeView;
    public final TextView planTitle1;
    public final TextView planPrice1;
    public final TextView planDescribe1;
    public final ConstraintLayout fourthOptionView;
    public final TextView planTitle2;
    public final TextView planPrice2;
    public final TextView tipsView;
    public final TextView payChannelTitle;
    public final LinearLayout payChannelLayout;
    public final LinearLayout thirdOptionView;
    public final RadioButton optionPrimary;
    public final LinearLayout secondOptionView;
    public final RadioButton optionSecondary;
    public final Button firstOptionView;
    public final TextView agreementText;
    // Other names of the same views: the first plan is the yearly plan (ProductController) or
    // package 1 (PaymentFragment), the second the monthly plan or package 2.
    public final ConstraintLayout yearOption;
    public final TextView yearTitle;
    public final TextView yearPrice;
    public final TextView yearDescribe;
    public final ConstraintLayout monthOption;
    public final TextView monthTitle;
    public final TextView monthPrice;
    public final ConstraintLayout packageOption1;
    public final TextView packageTitle1;
    public final TextView packagePrice1;
    public final TextView packageDescribe1;
    public final ConstraintLayout packageOption2;
    public final TextView packageTitle2;
    public final TextView packagePrice2;
    public final RadioButton wechatPayOption;

    public LegalBinding(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout agreeView,
                        TextView planTitle1, TextView planPrice1, TextView planDescribe1,
                        ConstraintLayout fourthOptionView, TextView planTitle2, TextView planPrice2,
                        TextView tipsView, TextView payChannelTitle, LinearLayout payChannelLayout,
                        LinearLayout thirdOptionView, RadioButton optionPrimary, LinearLayout secondOptionView,
                        RadioButton optionSecondary, Button firstOptionView, TextView agreementText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.agreeView = agreeView;
        this.planTitle1 = planTitle1;
        this.planPrice1 = planPrice1;
        this.planDescribe1 = planDescribe1;
        this.fourthOptionView = fourthOptionView;
        this.planTitle2 = planTitle2;
        this.planPrice2 = planPrice2;
        this.tipsView = tipsView;
        this.payChannelTitle = payChannelTitle;
        this.payChannelLayout = payChannelLayout;
        this.thirdOptionView = thirdOptionView;
        this.optionPrimary = optionPrimary;
        this.secondOptionView = secondOptionView;
        this.optionSecondary = optionSecondary;
        this.firstOptionView = firstOptionView;
        this.agreementText = agreementText;
        // The alias fields get no views of their own: yearOption and packageOption1 are the same
        // object as agreeView, and monthOption and packageOption2 the same as fourthOptionView.
        // Titles, prices and the description follow the same pattern, so a listener set through
        // one name is set for all.
        this.yearOption = agreeView;
        this.yearTitle = planTitle1;
        this.yearPrice = planPrice1;
        this.yearDescribe = planDescribe1;
        this.monthOption = fourthOptionView;
        this.monthTitle = planTitle2;
        this.monthPrice = planPrice2;
        this.packageOption1 = agreeView;
        this.packageTitle1 = planTitle1;
        this.packagePrice1 = planPrice1;
        this.packageDescribe1 = planDescribe1;
        this.packageOption2 = fourthOptionView;
        this.packageTitle2 = planTitle2;
        this.packagePrice2 = planPrice2;
        // Only optionPrimary has an alias; optionSecondary is reached by its own name alone.
        this.wechatPayOption = optionPrimary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the returned root is not added to parent. parent only
     * supplies layout parameters, and the caller must add the view itself.
     */
    public static LegalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.mellavo.camerastudy.R.layout.fragment_legal, parent, false);
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing id and ClassCastException if a found view is not
     * the type its slot expects; root must itself be a ConstraintLayout.
     */
    public static LegalBinding bind(View root) {
        // The order of this array is the contract with the constructor call below. Index 0 is
        // contentLayout and index 16 is agreementText, and each index is cast to the type of the
        // matching parameter. Inserting or moving an id means moving its cast too.
        int[] ids = {
                com.mellavo.camerastudy.R.id.contentLayout, com.mellavo.camerastudy.R.id.agreeView,
                com.mellavo.camerastudy.R.id.planTitle1, com.mellavo.camerastudy.R.id.planPrice1,
                com.mellavo.camerastudy.R.id.planDescribe1, com.mellavo.camerastudy.R.id.fourthOptionView,
                com.mellavo.camerastudy.R.id.planTitle2, com.mellavo.camerastudy.R.id.planPrice2,
                com.mellavo.camerastudy.R.id.tipsView, com.mellavo.camerastudy.R.id.payChannelTitle,
                com.mellavo.camerastudy.R.id.payChannelLayout, com.mellavo.camerastudy.R.id.thirdOptionView,
                com.mellavo.camerastudy.R.id.optionPrimary, com.mellavo.camerastudy.R.id.secondOptionView,
                com.mellavo.camerastudy.R.id.optionSecondary, com.mellavo.camerastudy.R.id.firstOptionView,
                com.mellavo.camerastudy.R.id.agreementText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name for the message. The
                // loop stops at the first missing view, so each failure reports only one id.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // views[1] and views[5] become the two plan options that the alias fields then share.
        return new LegalBinding((ConstraintLayout) root, (ConstraintLayout) views[0], (ConstraintLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (ConstraintLayout) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9],
                (LinearLayout) views[10], (LinearLayout) views[11], (RadioButton) views[12], (LinearLayout) views[13],
                (RadioButton) views[14], (Button) views[15], (TextView) views[16]);
    }
}
