/*
 * Holds the personal tab's views: the root, twelve rows, the content and about layouts and six
 * stats texts come in through the constructor, while seven more are found by id under the root
 * once those are stored. getRoot returns the root layout those lookups searched.
 */
package databinding;

import com.mellavo.camerastudy.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the personal tab layout 2131492938, built by LearnStatsFragment.createBinding.
 * The user and data views that createBinding only checks are looked up here by id.
 */
public final class LearnStatsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView row1;
    public final TextView row2;
    public final TextView row3;
    public final TextView row4;
    public final TextView row5;
    public final TextView row6;
    public final TextView row7;
    public final TextView row8;
    public final ConstraintLayout contentLayout;
    public final TextView row9;
    public final TextView row10;
    public final TextView row11;
    public final TextView row12;
    public final ConstraintLayout aboutLayout;
    public final TextView totalDays;
    public final TextView statsMiddle;
    public final TextView sevenDays;
    public final TextView today;
    public final TextView bottomStart;
    public final TextView bottomEnd;
    public final ConstraintLayout dataLayout;
    public final ConstraintLayout userLayout;
    public final TextView tvUserName;
    public final TextView tvUserTip;
    public final TextView vipBadge;
    public final ConstraintLayout loginLayout;
    /** The soul-soup text (ResponseHandler). */
    public final TextView answerText;

    /**
     * Needs a non-null root, since the seven lookups at the end call findViewById on it; the other
     * twenty arguments are stored unchecked.
     */
    public LearnStatsBinding(ConstraintLayout root, TextView row1, TextView row2, TextView row3, TextView row4,
                             TextView row5, TextView row6, TextView row7, TextView row8, ConstraintLayout contentLayout,
                             TextView row9, TextView row10, TextView row11, TextView row12, ConstraintLayout aboutLayout,
                             TextView totalDays, TextView statsMiddle, TextView sevenDays, TextView today,
                             TextView bottomStart, TextView bottomEnd) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.contentLayout = contentLayout;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.aboutLayout = aboutLayout;
        this.totalDays = totalDays;
        this.statsMiddle = statsMiddle;
        this.sevenDays = sevenDays;
        this.today = today;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
        // findViewById searches only the root's own subtree and returns null when the id is
        // missing there, so any of these seven fields may be null and must be checked before use.
        this.dataLayout = root.findViewById(R.id.data_layout);
        this.userLayout = root.findViewById(R.id.user_layout);
        this.tvUserName = root.findViewById(R.id.tv_user_name);
        this.tvUserTip = root.findViewById(R.id.tv_user_tip);
        this.vipBadge = root.findViewById(R.id.vip_badge);
        // The same R class as the import, written with its full name; the lookup works the same
        // way.
        this.loginLayout = root.findViewById(com.mellavo.camerastudy.R.id.login_layout);
        // Each of these lookups is independent, so their order does not matter.
        this.answerText = root.findViewById(com.mellavo.camerastudy.R.id.answer_text);
    }

    @Override
    public View getRoot() {
        // The layout passed as root, the one all lookups ran under.
        return root;
    }
}
