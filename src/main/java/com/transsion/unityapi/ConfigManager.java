/*
 * A single enum instance keeps a test device id and starts the ad SDK by finishing whatever
 * builder it is handed.
 */
package com.transsion.unityapi;

import com.transsion.gamead.AdInitializer;

public enum ConfigManager {
    INSTANCE;

    public String testDeviceId;

    // Finishing the builder starts the ad SDK.
    public void adInit(AdInitializer.Builder builder) {
        builder.build();
    }

    public void setTestDeviceId(String testDeviceId) {
        this.testDeviceId = testDeviceId;
    }
}
