// Stand-in for the ads SDK's interstitial (no ads artifact is served here), with no network: it
// counts as loaded once loadAd was called, as if the ad filled, and show() uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void setAdListener(AdListener adListener) {
    }
}
