package com.welvonor.renrelix.activity.game;

import android.view.View;

import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Places the fleet at random on the player's own primary board and shows it.
 */
final class RandomShipsListener implements View.OnClickListener {
  final IGameActivity activity;
  
  RandomShipsListener(IGameActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    FieldFragment fragment = this.activity.getPrimaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }
    
    fragment.updateCells(this.activity.getGame().randomlyPlaceShips());
  }
}
