/*
 * Reacts to changes in the server's current-player value once local setup is finished. It sets the
 * turn flag, then writes the your-turn or enemy-turn text into the current player view.
 */
package com.welvonor.renrelix.activity.game;

import android.content.res.Resources;
import android.widget.TextView;

import com.welvonor.renrelix.R;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class TurnListener implements ValueEventListener {
TurnListener(IGameActivity activity) {
  this.activity = activity;
}

final IGameActivity activity;

public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  // Ignored when the game node is removed, as leaving does.
  if(this.activity.getGame().isFinished() && dataSnapshot.exists()) {
    String currentPlayer = dataSnapshot.getValue(String.class);
    // It is my turn only when the server value equals this player's own turn key.
    this.activity.setMyTurn(Intrinsics.areEqual(IGameActivity.getPlayerTurn(this.activity), currentPlayer));
    TextView playerView;
    Resources resources;
    // Reads the flag just set, so the text always matches it; any value other than this player's
    // key shows the enemy-turn text.
    if(this.activity.isMyTurn()) {
      playerView = IGameActivity.getCurrentPlayerView(this.activity);
      // A missing current player view throws NullPointerException in either branch.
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

/**
 * Cancellation only checks its argument, so the turn flag and text stay as they were last set.
 */
public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
