// Stand-in for the ad SDK's initializer: building it logs the settings it was given.
package com.transsion.gamead;

import android.app.Application;
import android.util.Log;

import java.util.List;

public class AdInitializer {
    public static class Builder {
        private boolean totalSwitch;
        private List<String> testDeviceIds;
        private boolean debuggable;

        public Builder(Application application) {
        }

        public Builder setTotalSwitch(boolean totalSwitch) {
            this.totalSwitch = totalSwitch;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public void build() {
            Log.i("AdInitializer", "totalSwitch " + totalSwitch + " testDeviceIds " + testDeviceIds
                    + " debuggable " + debuggable);
        }
    }
}
