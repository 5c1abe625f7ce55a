package com.welvonor.renrelix.activity.network

import app.player.Player
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class GamesChildListener(private val menu: IGameSearchMenu): ChildEventListener {

    override fun onCancelled(databaseError: DatabaseError) {

    }

    /**
     * Duplicates are skipped through Player equality, so a re-added entry shows once.
     */
    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {

        val player = dataSnapshot.getValue(Player::class.java)

        if (!menu.availableGames.contains(player!!)) {
            menu.availableGames.add(player)
            menu.adapter.notifyDataSetChanged()
        }
    }

    /**
     * A change to the host's own entry, found by its key, the host's uuid, with isHuman false is
     * taken as a joiner claiming it; the joiner itself is excluded by isJoining.
     */
    override fun onChildChanged(dataSnapshot: DataSnapshot, prevChildKey: String?) {

        val player = dataSnapshot.getValue(Player::class.java)

        if (!player!!.isHuman) {
            if (dataSnapshot.key == menu.player.uuid && !menu.isJoining) {
                menu.gamesRef
                        .child(player.uuid)
                        .removeValue()
                // Both removals target the same key, since the branch requires the entry's key to
                // be menu.player's uuid.
                menu.gamesRef
                        .child(menu.player.uuid)
                        .removeValue()
                // The host plays as Player1 and the game id is its own uuid.
                menu.startGame("Player1", "Player2", menu.player.uuid)
            }
        }

    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {

        val player = dataSnapshot.getValue(Player::class.java)

        // Removal relies on Player equality matching the listed instance.
        menu.availableGames.remove(player)
        menu.adapter.notifyDataSetChanged()
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, prevChildKey: String?) {

    }
}
