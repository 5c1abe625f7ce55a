package com.welvonor.renrelix.activity.game;

import android.widget.TextView;
import android.widget.Toast;

import com.welvonor.renrelix.R;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares victory when the watched node disappears, unless this player left the game or it was
 * already over.
 */
public final class VictoryListener implements ValueEventListener {
final IGameActivity activity;

VictoryListener(IGameActivity activity) {
  this.activity = activity;
}

public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
  Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
  // dataSnapshot.exists() false means the node is absent; that absence is treated as a win, unless
  // the game was already over.
  if(!IGameActivity.isGameLeft(this.activity) && !this.activity.getGameFinished() && !dataSnapshot.exists()) {
    this.activity.setGameOver(true);
    // Shows the waiting state only when the game has not yet been marked finished locally.
    if(!this.activity.getGame().isFinished()) {
      IGameActivity.showWaitingState(this.activity);
    }

    Toast.makeText(this.activity.getBaseActivity(), this.activity.getResources().getString(R.string.game_victory_message), Toast.LENGTH_LONG).show();
    TextView playerView = IGameActivity.getCurrentPlayerView(this.activity);
    if(playerView == null) {
      Intrinsics.throwNpe();
    }

    playerView.setText(this.activity.getResources().getString(R.string.game_victory_message));
  }

}

public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
  Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
}
}
