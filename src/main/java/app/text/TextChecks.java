package app.text;

/** Text checks used by the chat. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null and for text of whitespace only. */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }
}
