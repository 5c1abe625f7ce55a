package com.welvonor.renrelix.activity.game;

import android.widget.TextView;
import android.widget.Toast;

import com.welvonor.renrelix.R;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the game from the server's winner value, showing victory or defeat to this player.
 */
public final class GameOverListener implements ValueEventListener {
final IGameActivity activity;

GameOverListener(IGameActivity activity) {
  this.activity = activity;
}

public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  // Ignored until local setup is finished, so an early winner value has no effect, and ignored
  // when the game node is removed, as leaving does.
  if(this.activity.getGame().isFinished() && dataSnapshot.exists()) {
    String winner = dataSnapshot.getValue(String.class);
    // Turn and game-over flags are cleared before the outcome is shown so no further moves are
    // accepted.
    this.activity.setMyTurn(false);
    this.activity.setGameOver(true);
    TextView playerView;
    // Win only when the winner equals this player's turn key; a different value shows the loss
    // message.
    if(Intrinsics.areEqual(IGameActivity.getPlayerTurn(this.activity), winner)) {
      Toast.makeText(this.activity.getBaseActivity(), this.activity.getResources().getString(R.string.game_victory_message), Toast.LENGTH_LONG).show();
      playerView = IGameActivity.getCurrentPlayerView(this.activity);
      if(playerView == null) {
        Intrinsics.throwNpe();
      }

      playerView.setText(this.activity.getResources().getString(R.string.game_victory_message));
    } else {
      Toast.makeText(this.activity.getBaseActivity(), this.activity.getResources().getString(R.string.game_lose_message), Toast.LENGTH_LONG).show();
      playerView = IGameActivity.getCurrentPlayerView(this.activity);
      if(playerView == null) {
        Intrinsics.throwNpe();
      }

      playerView.setText(this.activity.getResources().getString(R.string.game_lose_message));
    }
  }

}

public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
