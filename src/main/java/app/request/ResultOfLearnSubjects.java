/*
 * Result of a learn-subjects request, carrying the subject id, the page number and a response bean
 * that may be null. The two getters expose the ids. equals, hashCode and toString all use the
 * three fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLearnSubject;

public final class ResultOfLearnSubjects extends ActionBase {

    public final int subject_id;

    public final int page_no;

    @org.jetbrains.annotations.Nullable()
    public final ResponseBeanOfLearnSubject result;

    /**
     * The ids are stored as given, so zero or negative values are kept without checks.
     */
    public ResultOfLearnSubjects(int subject_id, int page_no, @org.jetbrains.annotations.Nullable()
    ResponseBeanOfLearnSubject result) {
        super();
        this.subject_id = subject_id;
        this.page_no = page_no;
        this.result = result;
    }

    // The names ResponseDispatcher reads.
    public final int getSubjectId() {
        return subject_id;
    }

    public final int getPageNo() {
        return page_no;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "ResultOfLearnSubjects(subject_id=" + subject_id + ", page_no=" + page_no + ", result=" + result + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // Example: subject_id 2, page_no 1 and a null result give (2 × 31 + 1) × 31 + 0 = 1953.
        int hash = Integer.hashCode(subject_id) * 31;
        hash = (hash + Integer.hashCode(page_no)) * 31;
        return hash + (result == null ? 0 : result.hashCode());
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultOfLearnSubjects)) {
            return false;
        }
        ResultOfLearnSubjects response = (ResultOfLearnSubjects) other;
        // The int ids are compared first, so a mismatch returns false before the bean's equals is
        // called.
        if (subject_id != response.subject_id) {
            return false;
        }
        if (page_no != response.page_no) {
            return false;
        }
        // Two null results are equal; otherwise the bean's own equals decides.
        return Intrinsics.areEqual(result, response.result);
    }
}
