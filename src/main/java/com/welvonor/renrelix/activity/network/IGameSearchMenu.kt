/*
 * Runs the online game lobby. GamesChildListener mirrors the available_games node into a list, and
 * the click listeners handle the create button and list taps. All of them share the player,
 * gamesRef, the list and the isHosting and isJoining flags held here. onCreate must run first,
 * since it sets the lateinit fields the listeners read. Leaving the screen removes this player's
 * entry, and returning while hosting writes it again.
 */
package com.welvonor.renrelix.activity.network

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.welvonor.renrelix.R
import com.welvonor.renrelix.activity.game.IGameActivity
import app.player.Player
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class IGameSearchMenu : AppCompatActivity() {

    /**
     * Published under its own uuid while hosting. Its human flag is set false once a joiner claims
     * the game.
     */
    internal lateinit var player: Player
    internal lateinit var gamesRef: DatabaseReference
    internal lateinit var availableGames: MutableList<Player>
    internal var isHosting = false
    internal var isJoining = false
    internal lateinit var adapter: ArrayAdapter<Player>
    private val gamesListener = GamesChildListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_igame_search_menu)

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val captainName = preferences.getString("captain_name", "Morgan")

        gamesRef = FirebaseDatabase.getInstance().getReference("available_games")
        availableGames = ArrayList()
        player = Player(captainName!!)

        val gameList = findViewById<ListView>(R.id.available_game_list)
        adapter = ArrayAdapter(this, R.layout.available_games_list_item, availableGames)
        gameList.adapter = adapter
        // The listener lives as long as this activity and is removed in onDestroy, so it keeps
        // updating the list after onStop.
        gamesRef.addChildEventListener(gamesListener)

        val createButton = findViewById<Button>(R.id.create_game)
        createButton.setOnClickListener(CreateGameClickListener(this, gameList))
        gameList.onItemClickListener = GameItemClickListener(this)
    }

    override fun onRestart() {
        super.onRestart()
        adapter.notifyDataSetChanged()
        // onStop removed the entry, so a host who comes back writes it again to stay listed.
        if (isHosting) {
            gamesRef.child(player.uuid).setValue(player)
        }
    }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, whether hosting or not, including when startGame opens the game
        // screen.
        gamesRef.child(player.uuid)
                .removeValue()
    }

    override fun onDestroy() {
        gamesRef.removeEventListener(gamesListener)
        super.onDestroy()
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    internal fun startGame(playerTurn: String, oppositePlayer: String, gameId: String) {
        // Clicking the create button runs its cancel branch, which resets the button and isHosting
        // before the game screen opens.
        if (isHosting) {
            findViewById<Button>(R.id.create_game).callOnClick()
        }
        val intent = Intent(this, IGameActivity::class.java)
        intent.putExtra("game_id", gameId)
        intent.putExtra("player_turn", playerTurn)
        intent.putExtra("opposite_player", oppositePlayer)
        startActivity(intent)
    }

    companion object
}
