/*
 * Flow collector that reacts to one of three LearnSuggestFragment streams, chosen by classId.
 * Value 0 handles navigation events by opening the AI chat with a bundle. Value 1 shows or hides
 * the loading view on chat events. Any other value treats each emission as a subject result and
 * then builds the tab pager or falls back to retry or empty-state views. Every branch returns
 * Unit. Each cast assumes the attached flow emits the type that matches classId, and a mismatch
 * throws ClassCastException.
 */
package app.chat2;

import android.os.Bundle;
import android.view.View;

import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSubject;
import com.mellavo.camerastudy.http.bean.Subject;

import adapter.SubjectAdapter;
import com.mellavo.camerastudy.databinding.HomeBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import app.request.ActionBase;
import app.request.ChatEventBase;
import app.request.NavigationEvent;
import app.request.NavigationLearnSuggestToAiChat;
import app.request.ResultOfSubjects;
import app.request.StartSignal;
import app.request.VipHideEvent;
import tabs.SubjectTabProvider;

import java.util.Collection;
import java.util.List;

public final class HomeStateCollector implements FlowCollector {
    public final LearnSuggestFragment fragment;
    /**
     * Picks the branch in emit. It must match the element type of the flow this collector is
     * attached to, because emit casts without checking.
     */
    public final int classId;

    public HomeStateCollector(LearnSuggestFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                final NavigationEvent navigationEvent = (NavigationEvent) value;
                // Navigation events of any other kind are ignored.
                if (navigationEvent instanceof NavigationLearnSuggestToAiChat) {
                    final Bundle bundle = new Bundle();
                    // The bundle carries a fixed previous-page marker plus the subject and point
                    // ids copied from the event.
                    bundle.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_LEARN_SUGGEST_MAIN");
                    bundle.putInt("KEY_LEARN_SUGGEST_ID", ((NavigationLearnSuggestToAiChat) navigationEvent).subjectId);
                    bundle.putInt("KEY_LEARN_POINT_ID", ((NavigationLearnSuggestToAiChat) navigationEvent).pointId);
                    this.fragment.showAiChat(bundle);
                }

                return Unit.INSTANCE;
            case 1:
                final ChatEventBase chatEvent = (ChatEventBase) value;
                if (chatEvent instanceof StartSignal) {
                    final HomeBinding startBinding = (HomeBinding) this.fragment.binding;
                    // checkNotNull throws NullPointerException if the fragment's binding is null
                    // when the event arrives.
                    Intrinsics.checkNotNull(startBinding);
                    startBinding.loadingView.setVisibility(View.VISIBLE);
                } else if (chatEvent instanceof VipHideEvent) {
                    final HomeBinding hideBinding = (HomeBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(hideBinding);
                    hideBinding.loadingView.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            default:
                final ActionBase action = (ActionBase) value;
                if (action instanceof ResultOfSubjects) {
                    final ResponseBeanOfSubject response = ((ResultOfSubjects) action).result;
                    // A null response and a true result from handleLoginExpired both lead to the
                    // same retry button.
                    if (response == null) {
                        this.fragment.bindRetryButton();
                    } else if (this.fragment.handleLoginExpired(response.getErrorCode())) {
                        this.fragment.bindRetryButton();
                    } else {
                        List subjects = response.getData();
                        // Null or empty data skips the pager and goes to the empty state below.
                        if (subjects != null && !subjects.isEmpty()) {
                            // A mutable copy is made so the extra entry can be added without
                            // changing the response's own list.
                            subjects = CollectionsKt.toMutableList((Collection) subjects);
                            final String allTitle = this.fragment.getString(R.string.all);
                            Intrinsics.checkNotNullExpressionValue(allTitle, "getString(...)");
                            // A Subject built from 0 and the localized 'all' title goes first. For
                            // example, two subjects from the server become three pages: 'all',
                            // then the two in server order.
                            subjects.add(0, new Subject(0, allTitle));
                            // The list is turned back into a read-only list before both the
                            // adapter and the tab provider receive the same instance, so pages and
                            // tabs share one order and count.
                            subjects = CollectionsKt.toList(subjects);
                            final SubjectAdapter adapter = new SubjectAdapter(this.fragment, subjects);
                            final HomeBinding adapterBinding = (HomeBinding) this.fragment.binding;
                            Intrinsics.checkNotNull(adapterBinding);
                            adapterBinding.viewPager.setAdapter(adapter);
                            final HomeBinding tabBinding = (HomeBinding) this.fragment.binding;
                            Intrinsics.checkNotNull(tabBinding);
                            final HomeBinding pagerBinding = (HomeBinding) this.fragment.binding;
                            Intrinsics.checkNotNull(pagerBinding);
                            // The tab provider uses the same list as the adapter. attach then
                            // links the tab layout to the pager so selecting a tab switches the
                            // page.
                            final SubjectTabProvider tabProvider = new SubjectTabProvider(subjects);
                            (new TabLayoutMediator(tabBinding.tabLayout, pagerBinding.viewPager, tabProvider)).attach();
                        } else {
                            // An empty subject list hides the loaders and shows the error text
                            // instead of a pager.
                            this.fragment.hideLoadingViews();
                            final HomeBinding emptyBinding = (HomeBinding) this.fragment.binding;
                            Intrinsics.checkNotNull(emptyBinding);
                            emptyBinding.errorTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
