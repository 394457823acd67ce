/*
 * Keeps a name for each registered SpringConfig, and the shared instance starts with the default
 * config already registered under a fixed name.
 */
package app.core;

import com.facebook.rebound.SpringConfig;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry {

    private final static ConfigRegistry instance = new ConfigRegistry(true);
    private final Map<SpringConfig, String> configs = new HashMap<>();

    ConfigRegistry(final boolean withDefault) {
        if (withDefault) {
            registerConfig(SpringConfig.defaultConfig, "default config");
        }
    }

    public static ConfigRegistry getInstance() {
        return instance;
    }

    /**
     * A null config or a null name throws IllegalArgumentException. Registering a config that is
     * already present returns false and keeps its first name, so adding SpringConfig.defaultConfig
     * to the shared instance again returns false.
     */
    public boolean registerConfig(final SpringConfig config, final String name) {
        if (config == null) {
            throw new IllegalArgumentException("springConfig is required");
        }
        if (name == null) {
            throw new IllegalArgumentException("configName is required");
        }

        if (configs.containsKey(config)) {
            return false;
        }

        configs.put(config, name);

        return true;
    }

}
