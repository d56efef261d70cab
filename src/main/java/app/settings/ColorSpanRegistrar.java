package app.settings;

import androidx.lifecycle.f0_2;

public final class ColorSpanRegistrar extends zg.a_2 {
    public final int kind;

    public ColorSpanRegistrar(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void f(final f0_2 builder) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                builder.b(new ForegroundColorFactory(3));
                return;
            }
            case 2: {
                builder.b(new ForegroundColorFactory(2));
                return;
            }
            case 1: {
                builder.b(new ForegroundColorFactory(1));
                return;
            }
            case 0: {
                builder.b(new ForegroundColorFactory(0));
                return;
            }
        }
    }
}
