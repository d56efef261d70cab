package app.chat2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the producers that a fragment's view-model lazy asks for: invoke returns either the
 * host activity's ViewModelStore or its default ViewModelProvider.Factory, chosen by kind. Nothing
 * runs until the lazy reads its value. Every path calls requireActivity, which throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    /**
     * Kind 7 reaches case 7 and returns the store, kind 8 reaches case 8 and returns the factory,
     * and an unlisted kind such as 14 falls to the default and returns the factory.
     */
    public final int kind;
    public final Fragment fragment;

    /**
     * The callers shown pass an odd kind as the store producer and the next even kind as the
     * factory producer, such as 7 and 8, or 9 and 10.
     */
    public ViewModelOwnerProvider(int i, Fragment fragment) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    public final ViewModelStore getViewModelStore() {
        // Every case, listed or default, returns the activity's store, so view models created
        // through it are activity-scoped and outlive this fragment.
        switch (this.kind) {
            case 1:
                return this.fragment.requireActivity().getViewModelStore();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 5:
                return this.fragment.requireActivity().getViewModelStore();
            case 7:
                return this.fragment.requireActivity().getViewModelStore();
            case 9:
                return this.fragment.requireActivity().getViewModelStore();
            case 11:
                return this.fragment.requireActivity().getViewModelStore();
            default:
                return this.fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Every kind returns the activity's default factory.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 8:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 10:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    // Even kinds supply the activity's factory, odd kinds its ViewModelStore
    @Override
    public final Object invoke() {
        // Evaluated lazily on first view model access, so the fragment must be attached by then.
        // Kinds above 13 fall through to the factory, but for the stores of RefreshableListFragment
        // (21 and 23).
        switch (this.kind) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getDefaultFactory();
            case 3:
                return getViewModelStore();
            case 4:
                return getDefaultFactory();
            case 5:
                return getViewModelStore();
            case 6:
                return getDefaultFactory();
            case 7:
                return getViewModelStore();
            case 8:
                return getDefaultFactory();
            case 9:
                return getViewModelStore();
            case 10:
                return getDefaultFactory();
            case 11:
                return getViewModelStore();
            case 12:
                return getDefaultFactory();
            case 13:
            case 21:
            case 23:
                return getViewModelStore();
            default:
                return getDefaultFactory();
        }
    }
}
