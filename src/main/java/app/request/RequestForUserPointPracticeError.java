/*
 * Immutable event holding a subject id and a point id, compared, hashed and printed over both
 * ints.
 */
package app.request;

public final class RequestForUserPointPracticeError extends ActionBase {
    public final int subjectId;
    public final int pointId;

    public RequestForUserPointPracticeError(int subjectId, int pointId) {
        this.subjectId = subjectId;
        this.pointId = pointId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestForUserPointPracticeError)) {
            return false;
        }
        RequestForUserPointPracticeError requestForUserPointPracticeError = (RequestForUserPointPracticeError) other;
        // The instanceof check keeps it unequal to a navigation event with the same two ints, even
        // though both classes hash such a pair the same way.
        return this.subjectId == requestForUserPointPracticeError.subjectId && this.pointId == requestForUserPointPracticeError.pointId;
    }

    @Override
    public final int hashCode() {
        // Subject 1 and point 2 hash to 1*31+2 = 33.
        return (Integer.hashCode(this.subjectId) * 31) + Integer.hashCode(this.pointId);
    }

    @Override
    public final String toString() {
        return "requestForUserPointPracticeError(subject_id=" + this.subjectId + ", point_id=" + this.pointId + ')';
    }
}
