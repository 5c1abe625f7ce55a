package com.welvonor.renrelix.activity.game;

import com.google.firebase.database.u;

import app.cell.CellShoot;
import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the opponent's reply to my shot: draws the changed cells, passes the turn on a miss and
 * records a win.
 */
public final class ShotResultListener implements u {
final IGameActivity activity;

ShotResultListener(IGameActivity activity) {
  this.activity = activity;
}

public void a(com.google.firebase.database.b_2 dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  // The snapshot must exist; otherwise the event is ignored.
  if(this.activity.isMyTurn() && this.activity.getGame().isFinished() && dataSnapshot.a()) {
    CellShoot shoot = (CellShoot)dataSnapshot.a(CellShoot.class);
    FieldFragment fragment = this.activity.getSecondaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }

    if(shoot == null) {
      Intrinsics.throwNpe();
    }

    fragment.updateCells(shoot.getDeltaList());
    // Without another attack, the current player becomes the opponent.
    if(!shoot.getHaveNextAttack()) {
      IGameActivity.getServerRef(this.activity).a(IGameActivity.getGameId(this.activity)).a("PlayersReady").a("CurrentPlayer").a((Object)IGameActivity.getOppositePlayer(this.activity));
    }

    // When the opponent has lost, this player is written as the winner.
    if(shoot.isLost()) {
      IGameActivity.getServerRef(this.activity).a(IGameActivity.getGameId(this.activity)).a("Winner").a((Object)IGameActivity.getPlayerTurn(this.activity));
    }
  }

}

public void a(com.google.firebase.database.c_2 databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
