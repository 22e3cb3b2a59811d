// Stand-in for the ad SDK's initializer: building it logs the settings it was given.
package com.transsion.gamead;

import android.app.Application;
import android.util.Log;

import java.util.List;

public class AdInitializer {
    public static class Builder {
        private String settings = "";

        public Builder(Application application) {
        }

        public Builder setTotalSwitch(boolean totalSwitch) {
            settings += " totalSwitch " + totalSwitch;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            settings += " testDeviceIds " + testDeviceIds;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            settings += " debuggable " + debuggable;
            return this;
        }

        /** Starts the SDK, with no ad loaded yet. */
        public void build() {
            AdHelper.loaded.clear();
            Log.i("AdInitializer", "build" + settings);
        }
    }
}
