/*
 * Click handler that passes the cell changes from resetShips to the primary fragment, and throws
 * NullPointerException if that fragment is absent.
 */
package com.welvonor.renrelix.activity.game;

import android.view.View;

import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the ships from the player's own primary board.
 */
final class ResetShipsListener implements View.OnClickListener {
final IGameActivity activity;

ResetShipsListener(IGameActivity activity) {
  this.activity = activity;
}

public final void onClick(View view) {
  FieldFragment fragment = this.activity.getPrimaryFragment();
  if(fragment == null) {
    Intrinsics.throwNpe();
  }

  fragment.updateCells(this.activity.getGame().resetShips());
}
}
