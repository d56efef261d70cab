/*
 * Holds a single problem id. Two instances are equal exactly when their ids match, and toString
 * prints them as navigationFromItemHistoryToAIChat(problem_id=…).
 */
package app.request;

public final class NavigationFromItemHistoryToAIChat extends RefreshAction {
    public final long problemId;

    public NavigationFromItemHistoryToAIChat(long problemId) {
        this.problemId = problemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigationFromItemHistoryToAIChat)) return false;
        NavigationFromItemHistoryToAIChat that = (NavigationFromItemHistoryToAIChat) other;
        if (this.problemId != that.problemId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low halves of the value, so problemId 5 hashes to 5 and
        // -1 hashes to 0.
        return Long.hashCode(this.problemId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("navigationFromItemHistoryToAIChat(problem_id=");
        builder.append(this.problemId);
        builder.append(')');
        return builder.toString();
    }
}
