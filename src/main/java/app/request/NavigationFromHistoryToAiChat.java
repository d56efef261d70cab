/*
 * Immutable navigation event holding one long problem id, which alone decides equality, hash and
 * text form.
 */
package app.request;

public final class NavigationFromHistoryToAiChat extends NavigationEvent {
    public final long problemId;

    public NavigationFromHistoryToAiChat(long problemId) {
        this.problemId = problemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationFromHistoryToAiChat)) {
            return false;
        }
        return this.problemId == ((NavigationFromHistoryToAiChat) other).problemId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low halves, so problem id 7 hashes to 7 and ids above
        // the int range still fold to an int.
        return Long.hashCode(this.problemId);
    }

    @Override
    public final String toString() {
        return "navigationFromItemHistoryToAIChat(problem_id=" + this.problemId + ')';
    }
}
