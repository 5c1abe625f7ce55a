/*
 * Joins a listed game: tapping another human player's entry flags both entries non-human in one
 * update, then starts the game as Player2 under the host's uuid.
 */
package com.welvonor.renrelix.activity.network

import android.view.View
import android.widget.AdapterView
import app.player.Player

class GameItemClickListener(private val menu: IGameSearchMenu): AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val player = parent.getItemAtPosition(position) as Player
        if (player.isHuman && menu.player != player) {
            val childUpdates = HashMap<String, Any?>()
            childUpdates["/" + player.uuid + "/human"] = false
            childUpdates["/" + menu.player.uuid + "/human"] = false
            menu.gamesRef.updateChildren(childUpdates)
            menu.startGame("Player2", "Player1", player.uuid)
            // Stops GamesChildListener from treating the change to this player's own entry as a
            // joiner's claim.
            menu.isJoining = true
        }
    }
}
