package com.welvonor.renrelix.activity.game;

import android.content.res.Resources;
import android.widget.TextView;

import com.welvonor.renrelix.R;
import com.google.firebase.database.u;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates whose turn it is from the server's current-player value, only after local setup is
 * finished.
 */
public final class TurnListener implements u {
TurnListener(IGameActivity activity) {
  this.activity = activity;
}

final IGameActivity activity;

public void a(com.google.firebase.database.b_2 dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  if(this.activity.getGame().isFinished()) {
    String currentPlayer = (String)dataSnapshot.a(String.class);
    IGameActivity gameActivity = this.activity;
    // It is my turn only when the server value equals this player's own turn key; a null value
    // counts as the opponent's turn.
    gameActivity.setMyTurn(Intrinsics.areEqual((Object)IGameActivity.getPlayerTurn(gameActivity), (Object)currentPlayer));
    TextView playerView;
    Resources resources;
    // The turn label always matches the myTurn flag set just above.
    if(this.activity.isMyTurn()) {
      playerView = IGameActivity.getCurrentPlayerView(this.activity);
      if(playerView == null) {
        Intrinsics.throwNpe();
      }

      resources = this.activity.getResources();
      playerView.setText(resources.getText(R.string.your_turn));
    } else {
      playerView = IGameActivity.getCurrentPlayerView(this.activity);
      if(playerView == null) {
        Intrinsics.throwNpe();
      }

      resources = this.activity.getResources();
      playerView.setText(resources.getText(R.string.enemy_turn));
    }
  }

}

public void a(com.google.firebase.database.c_2 databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
