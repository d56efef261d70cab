/*
 * Names each tab after the subject at the same index, for TabLayoutMediator to call once per tab.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mellavo.camerastudy.http.bean.Subject;

import java.util.List;

/** Tab titles of the learning suggestion screen: the subject names. */
public final class SubjectTabProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<Subject> subjects;

    public SubjectTabProvider(List<Subject> subjects) {
        this.subjects = subjects;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The list is indexed directly, so it must hold at least as many subjects as there are
        // tabs.
        tab.setText(subjects.get(position).getSubject());
    }
}
