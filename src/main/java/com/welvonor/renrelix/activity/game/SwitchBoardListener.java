/*
 * Swaps boards in the single-phone game. It toggles the active-grid flag, allows shooting, flips
 * in the opposite board's fragment, disables the game button and sets the turn flag.
 */
package com.welvonor.renrelix.activity.game;

import android.view.View;
import android.widget.Button;

import com.welvonor.renrelix.R;

import kotlin.jvm.internal.Intrinsics;

final class SwitchBoardListener implements View.OnClickListener {
  final SinglePhoneMultiplayerActivity activity;

  SwitchBoardListener(SinglePhoneMultiplayerActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    this.activity.getGame().setOnPrimaryGrid(!this.activity.getGame().isOnPrimaryGrid());
    this.activity.getGame().setCanShoot(true);
    // After the toggle, being on the primary grid shows the secondary fragment, and the reverse.
    // For example, moving from secondary to primary flips in the secondary board.
    if(this.activity.getGame().isOnPrimaryGrid()) {
      this.activity.showFragmentWithFlip(R.id.field_container, this.activity.getSecondaryFragment(), true);
    } else {
      this.activity.showFragmentWithFlip(R.id.field_container, this.activity.getPrimaryFragment(), true);
    }

    Button gameButton = SinglePhoneMultiplayerActivity.getGameButton(this.activity);
    if(gameButton == null) {
      Intrinsics.throwNpe();
    }

    // Throws NullPointerException before this point if the game button is missing.
    gameButton.setEnabled(false);
    this.activity.setMyTurn(true);
  }
}
