package app.chat2;

/**
 * Mutable text and count; with the no-argument constructor the fields start as null and 0
 * until set.
 */
public final class TextWithCount {
    public String text;
    public int count;

    public TextWithCount() {
    }

    public TextWithCount(String text, int count) {
        this.text = text;
        this.count = count;
    }
}
