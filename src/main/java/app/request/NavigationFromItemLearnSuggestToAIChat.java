/*
 * Value holder for a subject id and a point id, compared field by field and usable wherever a
 * RefreshAction is expected.
 */
package app.request;

public final class NavigationFromItemLearnSuggestToAIChat extends RefreshAction {
    public final int subjectId;
    public final int pointId;

    public NavigationFromItemLearnSuggestToAIChat(int subjectId, int pointId) {
        this.subjectId = subjectId;
        this.pointId = pointId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigationFromItemLearnSuggestToAIChat)) return false;
        NavigationFromItemLearnSuggestToAIChat that = (NavigationFromItemLearnSuggestToAIChat) other;
        if (this.subjectId != that.subjectId) return false;
        if (this.pointId != that.pointId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order matters: subject 2 with point 3 hashes to 2*31+3 = 65, while subject 3 with
        // point 2 gives 3*31+2 = 95.
        int result = Integer.hashCode(this.subjectId) * 31;
        return result + Integer.hashCode(this.pointId);
    }

    @Override
    public final String toString() {
        // For example, subject 2 and point 3 print as
        // navigationFromItemLearnSuggestToAIChat(subject_id=2, point_id=3).
        StringBuilder builder = new StringBuilder("navigationFromItemLearnSuggestToAIChat(subject_id=");
        builder.append(this.subjectId);
        builder.append(", point_id=");
        return builder.append(this.pointId).append(')').toString();
    }
}
