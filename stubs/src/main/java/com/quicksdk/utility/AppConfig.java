/* Stand-in for the host framework's AppConfig: reads the channel config that ships with the adapter. */
package com.quicksdk.utility;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Properties config = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("quicksdk_channel.properties")) {
            config.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("channel config quicksdk_channel.properties not readable", e);
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getChannelType() {
        return getConfigValue("quicksdk_channel_type");
    }

    public String getProductCode() {
        return getConfigValue("quicksdk_product_code");
    }
}
