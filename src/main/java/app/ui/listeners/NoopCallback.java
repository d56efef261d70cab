package app.ui.listeners;

public final class NoopCallback extends xh.j_2 implements wh.a_2 {
    public static final NoopCallback DEFAULT = new NoopCallback(0);
    public static final NoopCallback ALTERNATE = new NoopCallback(1);

    /**
     * arity is ignored. super always gets 0, so DEFAULT and ALTERNATE behave identically.
     */
    public NoopCallback(final int arity) {
        super(0);
    }

    @Override
    public final Object c() {
        return kh.o_2.a;
    }
}
