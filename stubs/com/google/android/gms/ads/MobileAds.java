package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's MobileAds (Google Mobile Ads), which no registry here serves:
 * there is no ad service to start, so initialising does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
