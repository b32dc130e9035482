// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: a plain
// listener that InterstitialAd calls when its load ends.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
