package app.request;

/**
 * The chat, history and learn-suggest view model as the screens obtain it (by viewModels()); all
 * of its work is ApiRepository's.
 */
public final class ChatActionHandler extends ApiRepository {
}
