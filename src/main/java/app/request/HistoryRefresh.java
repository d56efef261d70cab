package app.request;

/**
 * Stateless event asking the history screen to reload; equality is by identity, reuse INSTANCE.
 */
public final class HistoryRefresh extends ActionBase {
    public static final HistoryRefresh INSTANCE = new HistoryRefresh();
}
