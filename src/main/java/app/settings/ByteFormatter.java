/*
 * Formats a Number as two lowercase hex digits of its low byte; 255 and -1 both give ff, 300 gives
 * 2c.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ByteFormatter extends Lambda<Object> implements Function1<Object, Object> {
    public static final ByteFormatter FORMATTER = new ByteFormatter(1);

    public ByteFormatter(final int n) {
        super(n);
    }

    @Override
    public final Object invoke(final Object o) {
        return String.format("%02x", new Object[] { ((Number)o).byteValue() });
    }
}
