package app.settings;

public final class ByteFormatter extends xh.j_2 implements wh.c_2 {
    public static final ByteFormatter FORMATTER = new ByteFormatter(1);

    public ByteFormatter(final int n) {
        super(n);
    }

    @Override
    public final Object i(final Object o) {
        return k1.n_2.s(new Object[] { ((Number)o).byteValue() }, 1, "", "format(...)");
    }
}
