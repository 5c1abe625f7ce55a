/*
 * Click handler for an AIGameActivity. It takes the cell changes from resetShips and hands them to
 * the primary or secondary fragment, as the game's active-grid flag selects.
 */
package com.welvonor.renrelix.activity.game;

import android.view.View;

import app.cell.CellChange;
import renrelix.field.FieldFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the ships from whichever board the game currently has active.
 */
final class AiResetShipsListener implements View.OnClickListener {
  final AIGameActivity activity;
  
  AiResetShipsListener(AIGameActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    List<CellChange> ships = this.activity.getGame().resetShips();
    FieldFragment fragment;
    if(this.activity.getGame().isOnPrimaryGrid()) {
      fragment = this.activity.getPrimaryFragment();
      if(fragment == null) {
        Intrinsics.throwNpe();
      }
    } else {
      fragment = this.activity.getSecondaryFragment();
      if(fragment == null) {
        Intrinsics.throwNpe();
      }
    }
    
    // Only the chosen fragment is redrawn; the other fragment keeps its cells.
    fragment.updateCells(ships);
  }
}
