/*
 * Supplies ViewPager2 with one page per subject: the pager reads getItemCount for the number of
 * pages and calls createFragment when it needs a page, and FragmentStateAdapter keeps and restores
 * the fragments it has created.
 */
package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mellavo.camerastudy.http.bean.Subject;

import java.util.List;

import app.chat2.RefreshableListFragment;

/**
 * Pages of the learning suggestion screen: one RefreshableListFragment per subject, given the
 * subject id under "query_key".
 */
public final class SubjectAdapter extends FragmentStateAdapter {
    public final List<Subject> subjects;

    public SubjectAdapter(Fragment fragment, List<Subject> subjects) {
        super(fragment);
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public Fragment createFragment(int position) {
        RefreshableListFragment page = new RefreshableListFragment();
        Bundle args = new Bundle();
        // The id goes in the arguments bundle, so the page gets it back when the fragment is
        // recreated.
        args.putInt("query_key", subjects.get(position).getSubject_id());
        page.setArguments(args);
        return page;
    }
}
