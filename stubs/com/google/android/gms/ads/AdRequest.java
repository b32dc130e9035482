// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: a request
// that carries nothing, since the stand-in loads no ad from anywhere.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
