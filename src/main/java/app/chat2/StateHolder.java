package app.chat2;

/**
 * Holds one LoginFragment2 reference, fixed at construction, and has no behavior.
 */
public final class StateHolder {
    public final LoginFragment2 fragment;

    public StateHolder(LoginFragment2 fragment) {
        this.fragment = fragment;
    }
}
