/*
 * Immutable pairing of an int type with its text content; a null content throws at construction.
 */
package app.ui.listeners;

public final class TaggedText {
    public final int type;
    public final String content;

    public TaggedText(final int type, final String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.type = type;
        this.content = content;
    }
}
