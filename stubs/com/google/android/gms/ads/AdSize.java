package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdSize: the stand-in shows no ad, so a size holds nothing.
 */
public class AdSize {
    /**
     * Holds no size, unlike the real BANNER of 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
