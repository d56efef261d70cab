package app.settings;

/**
 * The service instance that ServiceHolder keeps; nothing else about it appears in the app.
 */
public final class AppService {
}
