/*
 * Answers the opponent's shots. When it is not this player's turn and setup is finished, it reads
 * the target cell from the snapshot, fires at it on the local game, and writes the resulting
 * CellShoot to the game's PlayerShoot node.
 */
package com.welvonor.renrelix.activity.game;

import com.google.firebase.database.ValueEventListener;

import app.game.GameBase;
import app.cell.CellChange;
import app.cell.CellShoot;

import kotlin.jvm.internal.Intrinsics;

public final class ShotListener implements ValueEventListener {
final IGameActivity activity;

ShotListener(IGameActivity activity) {
  this.activity = activity;
}

public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  // Ignored when the game node is removed, as leaving does.
  if(!this.activity.isMyTurn() && this.activity.getGame().isFinished() && dataSnapshot.exists()) {
    // A snapshot that exists but maps to null throws NullPointerException.
    CellChange change = dataSnapshot.getValue(CellChange.class);
    if(change == null) {
      Intrinsics.throwNpe();
    }

    // Fires only when scoreAt returns more than -1 for the cell; otherwise the shot is skipped and
    // nothing is written.
    if(this.activity.getGame().scoreAt(change.getPosX(), change.getPosY()) > -1) {
      GameBase game = this.activity.getGame();
      CellShoot shoot = game.fire(change.getPosX(), change.getPosY());
      IGameActivity.getServerRef(this.activity).child(IGameActivity.getGameId(this.activity)).child("PlayerShoot").setValue(shoot);
    }
  }

}

/**
 * Cancellation only checks its argument, so no shot is handled.
 */
public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
