/*
 * Toggles the menu between hosting and not hosting. Hosting publishes the player under its uuid in
 * gamesRef, shows the waiting view and locks the game list; a second click undoes each step.
 */
package com.welvonor.renrelix.activity.network

import android.view.View
import android.widget.Button
import android.widget.ListView
import com.welvonor.renrelix.R

class CreateGameClickListener(private val menu: IGameSearchMenu, private val gameList: ListView): View.OnClickListener {

    override fun onClick(v: View?) {
        val waitingForGame = menu.findViewById<View>(R.id.waiting_for_game)

        // IGameSearchMenu.startGame also clicks this button while hosting, so this branch also
        // clears the host's entry before a game starts.
        if (menu.isHosting) {
            menu.isHosting = false
            (v as Button).setText(R.string.create)
            waitingForGame.visibility = View.GONE
            gameList.isClickable = true
            menu.gamesRef
                    .child(menu.player.uuid)
                    .removeValue()

        } else {
            menu.isHosting = true
            waitingForGame.visibility = View.VISIBLE
            (v as Button).setText(R.string.cancel)
            gameList.isClickable = false
            menu.gamesRef.child(menu.player.uuid).setValue(menu.player)
        }
    }
}
