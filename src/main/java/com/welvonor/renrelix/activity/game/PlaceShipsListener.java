package com.welvonor.renrelix.activity.game;

import android.view.View;

import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the hit ship cells on the player's own primary board.
 */
final class PlaceShipsListener implements View.OnClickListener {
final IGameActivity activity;

PlaceShipsListener(IGameActivity activity) {
  this.activity = activity;
}

public final void onClick(View view) {
  FieldFragment fragment = this.activity.getPrimaryFragment();
  if(fragment == null) {
    Intrinsics.throwNpe();
  }

  fragment.updateCells(this.activity.getGame().getHitShips());
}
}
