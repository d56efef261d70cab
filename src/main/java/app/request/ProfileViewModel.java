package app.request;

/**
 * The personal tab's second view model (LearnStatsFragment, by activityViewModels); all of its work
 * is ApiRepository's.
 */
public final class ProfileViewModel extends ApiRepository {
}
