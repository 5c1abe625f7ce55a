/*
 * Applies the outcome of this player's own shot, on its turn and after setup. It shows the
 * CellShoot deltas on the secondary board and passes the turn to the opponent unless another
 * attack is allowed. When isLost is true, it records this player as the winner.
 */
package com.welvonor.renrelix.activity.game;

import com.google.firebase.database.ValueEventListener;

import app.cell.CellShoot;
import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShotResultListener implements ValueEventListener {
final IGameActivity activity;

ShotResultListener(IGameActivity activity) {
  this.activity = activity;
}

public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  if(this.activity.isMyTurn() && this.activity.getGame().isFinished() && dataSnapshot.exists()) {
    CellShoot shoot = dataSnapshot.getValue(CellShoot.class);
    FieldFragment fragment = this.activity.getSecondaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }

    if(shoot == null) {
      Intrinsics.throwNpe();
    }

    fragment.updateCells(shoot.getDeltaList());
    // With no further attack, CurrentPlayer becomes the opponent's key, which TurnListener
    // compares against each player's own key.
    if(!shoot.getHaveNextAttack()) {
      IGameActivity.getServerRef(this.activity).child(IGameActivity.getGameId(this.activity)).child("PlayersReady").child("CurrentPlayer").setValue(IGameActivity.getOppositePlayer(this.activity));
    }

    // Winner is written as this player's turn key, which GameOverListener compares to choose the
    // victory or loss message.
    if(shoot.isLost()) {
      IGameActivity.getServerRef(this.activity).child(IGameActivity.getGameId(this.activity)).child("Winner").setValue(IGameActivity.getPlayerTurn(this.activity));
    }
  }

}

public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
