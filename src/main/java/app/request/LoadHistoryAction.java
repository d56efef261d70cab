/*
 * Immutable request for one history page. equals, hashCode and toString all cover token,
 * subjectId, page and pageSize. Intrinsics.areEqual lets two null tokens compare equal.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for one page of the question history of a subject (answered with HistoriesResult). The
 * history list loads pages of 20.
 */
public final class LoadHistoryAction extends Action {
    public final String token;
    public final int subjectId;
    public final int page;
    public final int pageSize;

    public LoadHistoryAction(String token, int subjectId, int page) {
        super();
        this.token = token;
        this.subjectId = subjectId;
        this.page = page;
        // pageSize is set here rather than passed in, so every instance carries 20 and it never
        // tells two requests apart.
        this.pageSize = 20;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadHistoryAction)) {
            return false;
        }
        LoadHistoryAction that = (LoadHistoryAction) other;
        return Intrinsics.areEqual(token, that.token) && subjectId == that.subjectId && page == that.page
                && pageSize == that.pageSize;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with multiplier 31, and a null token counts as 0. For
        // example, token null, subjectId 1, page 2 and pageSize 20 give ((0+1)*31+2)*31+20 = 1043.
        int hash = (token == null ? 0 : token.hashCode()) * 31;
        hash = (hash + Integer.hashCode(subjectId)) * 31;
        hash = (hash + Integer.hashCode(page)) * 31;
        return hash + Integer.hashCode(pageSize);
    }

    @Override
    public final String toString() {
        return "loadHistoryAction(token=" + token + ", subjectId=" + subjectId + ", page=" + page + ", pageSize="
                + pageSize + ")";
    }
}
