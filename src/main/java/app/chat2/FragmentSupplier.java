/*
 * Wraps a fragment in a no-argument Kotlin function that returns the CreationExtras of the
 * activity the fragment is attached to. invoke switches on the stored type only to call
 * resolveProvider, which switches on the same type again before reading the extras. The two
 * switches add no branching between them. The lookup happens on each invoke, not at construction,
 * so the fragment only needs to be attached at the moment the function is called.
 */
package app.chat2;

/**
 * Supplies the host activity's default CreationExtras. The type is stored, but every value leads to
 * the same requireActivity().getDefaultViewModelCreationExtras() call, including values outside 0
 * to 20.
 */
public final class FragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selector fixed at construction and read by both switches. Cases 0 to 20 are listed, and any
     * other value, such as 42 or -1, takes the default branch.
     */
    public final int $arg$type;
    /**
     * Fragment whose activity is looked up again on every call; this object keeps a strong
     * reference to it.
     */
    public final androidx.fragment.app.Fragment host;

    @Override
    public final Object invoke() {
        // Every branch delegates unchanged, so type 3 and type 42 both end in the same
        // resolveProvider call and yield the same kind of result.
        switch ($arg$type) {
            case 0:
                return resolveProvider();
            case 1:
                return resolveProvider();
            case 2:
                return resolveProvider();
            case 3:
                return resolveProvider();
            case 4:
                return resolveProvider();
            case 5:
                return resolveProvider();
            case 6:
                return resolveProvider();
            case 7:
                return resolveProvider();
            case 8:
                return resolveProvider();
            case 9:
                return resolveProvider();
            case 10:
                return resolveProvider();
            case 11:
                return resolveProvider();
            case 12:
                return resolveProvider();
            case 13:
                return resolveProvider();
            case 14:
                return resolveProvider();
            case 15:
                return resolveProvider();
            case 16:
                return resolveProvider();
            case 17:
                return resolveProvider();
            case 18:
                return resolveProvider();
            case 19:
                return resolveProvider();
            case 20:
                return resolveProvider();
            default:
                return resolveProvider();
        }
    }

    public FragmentSupplier(androidx.fragment.app.Fragment fragment, int type) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments,
        // matching Function0.
        super(0);
        this.$arg$type = type;
        this.host = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment has no activity, so a call
     * made before attachment or after detachment fails instead of returning null.
     */
    public final androidx.lifecycle.viewmodel.CreationExtras resolveProvider() {
        switch (this.$arg$type) {
            case 0:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 7:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 9:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 10:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 12:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 13:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 15:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 16:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 18:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 19:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.host.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
