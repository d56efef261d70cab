package app.chat2;

/**
 * Mutable text and count; fields start as null and 0 until set.
 */
public final class TextWithCount {
    public String text;
    public int count;
}
