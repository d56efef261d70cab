/*
 * Action holding a token, a problem id and a subject id, which ApiRepository passes to
 * PagedFetchLambda. equals compares all three fields, the token null-safely, and hashCode combines
 * them in the same order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestChatHistoryDeleteOne extends Action {
    public final String token;
    public final int problem_id;
    public final int subject_id;

    public RequestChatHistoryDeleteOne(String token, int problem_id, int subject_id) {
        super();
        this.token = token;
        this.problem_id = problem_id;
        this.subject_id = subject_id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestChatHistoryDeleteOne)) {
            return false;
        }
        RequestChatHistoryDeleteOne request = (RequestChatHistoryDeleteOne) other;
        String token = request.token;
        if (!Intrinsics.areEqual(this.token, token)) {
            return false;
        }
        if (problem_id != request.problem_id) {
            return false;
        }
        return subject_id == request.subject_id;
    }

    /**
     * token must be non-null. Its hash is multiplied by 31, problem_id is folded in through
     * (h + Integer.hashCode(v)) * 31, and then subject_id's hash is added.
     */
    @Override
    public final int hashCode() {
        // Example: token hash 5, problem_id 2 and subject_id 3 give (5*31 + 2)*31 + 3 = 157*31 + 3
        // = 4870; large hashes wrap around under int arithmetic.
        int result = token.hashCode() * 31;
        int withProblem = (result + Integer.hashCode(problem_id)) * 31;
        return Integer.hashCode(subject_id) + withProblem;
    }

    @Override
    public final String toString() {
        return new StringBuilder("requestChatHistoryDeleteOne(token=").append(token).append(", problem_id=")
                .append(problem_id).append(", subject_id=").append(subject_id).append(')').toString();
    }
}
