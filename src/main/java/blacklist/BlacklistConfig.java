package blacklist;

/**
 * Start-up configuration entry built by MyApplication.onCreate; it carries no settings.
 */
public final class BlacklistConfig {
}
