package repository;

import model.ConfigInfo;

/** The config the game server gave at the last login. */
public class ConfigRepository {
    private static final ConfigRepository INSTANCE = new ConfigRepository();
    private volatile ConfigInfo config = new ConfigInfo();

    public static ConfigRepository getInstance() {
        return INSTANCE;
    }

    public ConfigInfo getConfig() {
        return config;
    }

    public void setConfig(ConfigInfo config) {
        this.config = config == null ? new ConfigInfo() : config;
    }
}
