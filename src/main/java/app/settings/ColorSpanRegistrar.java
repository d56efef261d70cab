/*
 * Markwon plugin that registers a foreground-colour span factory for heading nodes, passing its
 * kind code on to ForegroundColorFactory.
 */
package app.settings;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;

import org.commonmark.node.Heading;

public final class ColorSpanRegistrar extends AbstractMarkwonPlugin {
    /**
     * Mapped in configureSpansFactory: codes 0, 1 and 2 pass themselves, and any other code passes
     * 3.
     */
    public final int kind;

    public ColorSpanRegistrar(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void configureSpansFactory(final MarkwonSpansFactory.Builder builder) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                builder.appendFactory(Heading.class, new ForegroundColorFactory(3));
                return;
            }
            case 2: {
                builder.appendFactory(Heading.class, new ForegroundColorFactory(2));
                return;
            }
            case 1: {
                builder.appendFactory(Heading.class, new ForegroundColorFactory(1));
                return;
            }
            case 0: {
                builder.appendFactory(Heading.class, new ForegroundColorFactory(0));
                return;
            }
        }
    }
}
