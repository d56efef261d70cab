package app.request;

/**
 * Result carrying the text ex. Two results are equal when their texts match.
 */
public final class ErrorAction extends ResultBase {
    public final String ex;

    public ErrorAction(String ex) {
        super();
        this.ex = ex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorAction)) {
            return false;
        }
        ErrorAction error = (ErrorAction) other;
        if (!jc.d_2.g(ex, error.ex)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences ex, so a null ex throws here.
     */
    @Override
    public final int hashCode() {
        return ex.hashCode();
    }

    @Override
    public final String toString() {
        return w0.k_2.g(new StringBuilder("Error(ex="), ex, ')');
    }
}
