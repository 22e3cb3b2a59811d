package com.transsion.unityapi;

import com.transsion.gamead.AdInitializer;

/**
 * Holds the ad SDK's settings for the process.
 */
public enum ConfigManager {
    INSTANCE;

    public String testDeviceId;

    /**
     * Finishes the builder, which starts the ad SDK.
     */
    public void adInit(AdInitializer.Builder builder) {
        builder.build();
    }

    public void setTestDeviceId(String testDeviceId) {
        this.testDeviceId = testDeviceId;
    }
}
