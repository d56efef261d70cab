/*
 * Feeds ViewPager2 one HistoryFragment per subject. The number of pages follows the list's size,
 * and each page reads its subject id from its arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mellavo.camerastudy.http.bean.Subject;

import java.util.List;

import app.chat2.HistoryFragment;

/**
 * Pages of the AI history screen: one HistoryFragment per subject, given the subject id under
 * "query_key".
 */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
    /**
     * This is an untyped list, and every element must be a Subject, or the cast in createFragment
     * fails.
     */
    public final List subjects;

    public HistoryPagerAdapter(Fragment fragment, List subjects) {
        super(fragment);
        // The caller's list is kept, not copied.
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public Fragment createFragment(int position) {
        HistoryFragment page = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("query_key", ((Subject) subjects.get(position)).getSubject_id());
        page.setArguments(args);
        return page;
    }
}
