/*
 * Action whose loadingText is always the empty string set by its one constructor, so any two
 * instances are equal and share a hash code.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMainLoading extends ChatActionBase {
    public final String loadingText;

    public ShowMainLoading() {
        loadingText = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowMainLoading)) {
            return false;
        }
        ShowMainLoading loading = (ShowMainLoading) other;
        if (!Intrinsics.areEqual(loadingText, loading.loadingText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String loadingText = this.loadingText;
        // The empty string's hash is 0, so every instance hashes to 0.
        return loadingText == null ? 0 : loadingText.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("showMainLoading(loadingText=").append(loadingText).append(')').toString();
    }
}
