package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen (splash) ad: it loads nothing and shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
