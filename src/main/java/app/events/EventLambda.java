package app.events;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mellavo.camerastudy.http.bean.Subject;

import app.chat2.AiHistoryFragment;

/** Kind 27: the AI history tabs are titled with the subject names held in the fragment's items. */
public final class EventLambda implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final AiHistoryFragment fragment;

    public EventLambda(int kind, AiHistoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(((Subject) fragment.items.get(position)).getSubject());
    }
}
