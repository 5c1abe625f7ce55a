/*
 * Start-screen activity that shows the start menu fragment, records the display density,
 * initializes mobile ads and loads a banner into the advertising view. The banner follows the
 * activity lifecycle. It is paused in onPause, resumed and then shown or hidden by a preference in
 * onResume, and destroyed in onDestroy. findCachedViewById memoizes view lookups in viewCache, so
 * repeated access skips findViewById.
 */
package com.welvonor.renrelix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ids.ViewIds;
import renrelix.menu.StartMenuFragment;
import renrelix.app.core.util.RandomUtil;

import com.welvonor.renrelix.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenu extends AppCompatActivity {

    public static final MainMenu.Companion companion = new MainMenu.Companion(null);

    /**
     * Creates the cache on first use. A missing view is cached as null, so every later call for
     * that id repeats findViewById.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_menu);
        // A recreated activity gets its menu back from the fragment manager. The menu is not put
        // on the back stack, so Back on the start screen leaves the activity.
        if(savedInstanceState == null) {
            StartMenuFragment menu = new StartMenuFragment();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
            transaction.replace(R.id.menu_container, menu);
            transaction.commit();
        }
        Context baseContext = this.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
        Resources resources = baseContext.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "baseContext.resources");
        // Passes the display density scale to RandomUtil, for example 2.0 on a 320 dpi screen.
        RandomUtil.setDensity(resources.getDisplayMetrics().density);
        // Ads are initialized with the app id from string resources before the first request is
        // loaded.
        MobileAds.initialize(this.getApplicationContext(), this.getResources().getString(R.string.app_adb_id));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Throws NullPointerException when the layout has no advertising view; each lifecycle
        // method below repeats the same check.
        AdView adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
        if(adView == null) {
            Intrinsics.throwNpe();
        }
        adView.loadAd(adRequest);

    }

    public void onDestroy() {
        AdView adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
        if(adView == null) {
            Intrinsics.throwNpe();
        }

        // Destroys the banner before super.onDestroy tears down the activity.
        adView.destroy();
        super.onDestroy();
    }

    public void onPause() {
        AdView adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
        if(adView == null) {
            Intrinsics.throwNpe();
        }

        // Pauses the banner before super.onPause.
        adView.pause();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AdView adView;
        // The advertising preference defaults to true, so the banner shows until the preference is
        // turned off. When it is off, the banner is set INVISIBLE, which keeps its layout space,
        // and it is not resumed.
        if(preferences.getBoolean("pref_advertising_enabled", true)) {
            adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
            if(adView == null) {
                Intrinsics.throwNpe();
            }
            adView.resume();
            adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
            if(adView == null) {
                Intrinsics.throwNpe();
            }

            adView.setVisibility(View.VISIBLE);
        } else {
            adView = (AdView)this.findCachedViewById(ViewIds.advertising_main);
            if(adView == null) {
                Intrinsics.throwNpe();
            }

            adView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Maps view ids to the views looked up for them; it stays null until findCachedViewById first
     * runs.
     */
    private HashMap viewCache;
    /**
     * Has no members; the public constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
