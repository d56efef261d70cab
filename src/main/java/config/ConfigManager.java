/*
 * One process-wide settings map with an initialized flag; initialize only sets the flag and fills
 * nothing in.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide settings map read at start-up by MyApplication.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    private final Map<String, Object> settings = new HashMap<>();

    public boolean initialized;

    private ConfigManager() {
    }

    public Map<String, Object> getSettings() {
        // The live map itself, so every caller's puts are shared.
        return settings;
    }

    public void initialize() {
        initialized = true;
    }
}
