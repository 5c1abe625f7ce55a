/*
 * Ready button handler for the networked game. Once all ships are placed, it marks local setup
 * finished and publishes readiness and the next current player under the game's PlayersReady node.
 * It then reveals both boards, clears the primary board's cells and shows the waiting state.
 */
package com.welvonor.renrelix.activity.game;

import android.view.View;

import renrelix.field.FieldFragment;

import kotlin.jvm.internal.Intrinsics;

final class ReadyListener implements View.OnClickListener {
final IGameActivity activity;

ReadyListener(IGameActivity activity) {
  this.activity = activity;
}

public final void onClick(View view) {
  // Nothing happens until every ship is placed.
  if(this.activity.getGame().isAllShipsPlaced()) {
    // The local turn flag is cleared here; TurnListener sets it again from the server's
    // CurrentPlayer value.
    this.activity.setMyTurn(false);
    // Setting finished opens the check that TurnListener, ShotListener and ShotResultListener each
    // make before acting.
    this.activity.getGame().setFinished(true);
    IGameActivity.getServerRef(this.activity).child(IGameActivity.getGameId(this.activity)).child("PlayersReady").child(IGameActivity.getPlayerTurn(this.activity)).setValue(true);
    // The turn goes to the other player, so the last to be ready gives the first turn to the one who waited.
    IGameActivity.getServerRef(this.activity).child(IGameActivity.getGameId(this.activity)).child("PlayersReady").child("CurrentPlayer").setValue(IGameActivity.getOppositePlayer(this.activity));
    FieldFragment fragment = this.activity.getPrimaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }

    fragment.setRevealed(true);
    fragment = this.activity.getSecondaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }

    fragment.setRevealed(true);
    fragment = this.activity.getPrimaryFragment();
    if(fragment == null) {
      Intrinsics.throwNpe();
    }

    fragment.resetCells();
    IGameActivity.showWaitingState(this.activity);
  }

}
}
