/*
 * Stand-in for the Google Mobile Ads interstitial, which is not served here: it counts as loaded
 * after loadAd, and show() ends as a closed ad does.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored. The library's loadAd throws if no ad unit id was set, while this stub
     * loads regardless.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // isLoaded becomes true at once. The library loads asynchronously and reports readiness
        // later through the listener.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
