/*
 * Immutable navigation event holding a subject id and a point id, with equality, hash and text
 * form over both ints in that order.
 */
package app.request;

public final class NavigationLearnSuggestToAiChat extends NavigationEvent {
    public final int subjectId;
    public final int pointId;

    public NavigationLearnSuggestToAiChat(int subjectId, int pointId) {
        this.subjectId = subjectId;
        this.pointId = pointId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationLearnSuggestToAiChat)) {
            return false;
        }
        NavigationLearnSuggestToAiChat navigationLearnSuggestToAiChat = (NavigationLearnSuggestToAiChat) other;
        return this.subjectId == navigationLearnSuggestToAiChat.subjectId && this.pointId == navigationLearnSuggestToAiChat.pointId;
    }

    @Override
    public final int hashCode() {
        // Subject 4 and point 9 give 4*31+9 = 133; the swapped pair 9 and 4 gives 283, so order
        // matters.
        return (Integer.hashCode(this.subjectId) * 31) + Integer.hashCode(this.pointId);
    }

    @Override
    public final String toString() {
        // The printed form uses the keys subject_id and point_id, unlike the field names.
        return "navigationFromItemLearnSuggestToAIChat(subject_id=" + this.subjectId + ", point_id=" + this.pointId + ')';
    }
}
