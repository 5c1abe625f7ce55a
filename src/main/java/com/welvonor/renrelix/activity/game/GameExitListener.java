/*
 * Exit button handler. It leaves the game, shows the splash ad when its preference is on, then
 * finishes the hosting activity.
 */
package com.welvonor.renrelix.activity.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class GameExitListener implements View.OnClickListener {
  final BaseGameActivity activity;
  
  GameExitListener(BaseGameActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    BaseGameActivity.leaveGame(this.activity);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseActivity());
    // The splash preference defaults to true, so the ad shows unless it has been switched off.
    if(preferences.getBoolean("pref_advertising_splash_enabled", true)) {
      BaseGameActivity.getSplashAd(this.activity).show();
    }
    
    Activity baseActivity = this.activity.getBaseActivity();
    // finish is reached only when getBaseActivity returned an activity; otherwise
    // NullPointerException is thrown here.
    if(baseActivity == null) {
      Intrinsics.throwNpe();
    }
    
    baseActivity.finish();
  }
}
