/*
 * Plays an online match whose shared state lives in Firebase Realtime Database under
 * current_games/<gameId>. Intent extras give the game id, this player's key and the opponent's
 * key. onCreate then builds the boards and buttons, registers value listeners on the game's
 * children and shows the own board. A tap either places a ship locally or writes the shot to the
 * Move child, and shot results, turns and the winner arrive back through the listeners. Those
 * listener classes reach this activity's private state through the companion accessors. leaveGame
 * deletes the whole game node and runs on both back press and destroy.
 */
package com.welvonor.renrelix.activity.game

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import app.game.OnlineGame
import app.ship.Ship
import app.cell.CellChange
import app.cell.CellShoot
import renrelix.field.FieldFragment
import com.welvonor.renrelix.R
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class IGameActivity : BaseGameActivity() {

    /**
     * Points at the current_games node; it is set in listenToGame, so code that dereferences it
     * must run after onCreate.
     */
    private var serverRef: DatabaseReference? = null
    /**
     * This player's key under PlayersReady, taken from the player_turn extra.
     */
    private var playerTurn: String? = null
    private var gameId: String? = null
    private var oppositePlayer: String? = null
    private var currentPlayerView: TextView? = null
    /**
     * Set by leaveGame and read by listeners through isGameLeft.
     */
    private var gameLeft: Boolean = false
    /**
     * Each listener with the reference it listens to, so onDestroy can remove them.
     */
    private val listeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()

    /**
     * Places a ship; spinner position 0 maps to ship type 1.
     */
    private fun placeShip(x: Int, y: Int) {
        val shipType = (findViewById<View>(R.id.shipList) as Spinner).selectedItemId.toInt() + 1
        val delta = game!!.placeShip(Ship(x, y, shipType, orientation))
        primaryFieldFragment!!.updateCells(delta)
    }

    override fun onCellClick(x: Int, y: Int) {
        if (inputEnabled) {
            // Once the ships are placed the shot is sent to the server, before that a ship is placed
            if (game!!.isFinished()) {
                val shot = CellChange(x, y)
                // Nothing is drawn here; the method only writes the shot to the Move child, and
                // the board is updated when listeners react.
                serverRef!!.child(gameId!!).child("Move").setValue(shot)
            } else {
                placeShip(x, y)
            }
        }
    }

    override fun onBackPressed() {
        // Leaves the game before the super call closes the activity.
        leaveGame()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity is started without extras.
        gameId = intent.extras!!.getString("game_id")
        playerTurn = intent.extras!!.getString("player_turn")
        oppositePlayer = intent.extras!!.getString("opposite_player")

        setContentView(R.layout.activity_multiplayer)

        initGame(this)
        // setupControls must run first: it creates game and both fragments, which listenToGame's
        // listeners and the showFragment call below rely on.
        setupControls()
        listenToGame()
        showFragment(R.id.field_container, primaryFieldFragment!!)
    }

    override fun onDestroy() {
        leaveGame()
        // Removes every listener registered through listen, so none of them keeps calling into a
        // destroyed activity.
        for ((ref, listener) in listeners) ref.removeEventListener(listener)
        super.onDestroy()
    }

    private fun setupControls() {
        inputEnabled = true
        game = OnlineGame(gameId!!)
        primaryFieldFragment = FieldFragment.create(this)
        secondaryFieldFragment = FieldFragment.create(this)
        // Both boards start hidden unless the game already reports placement finished.
        primaryFieldFragment!!.isRevealed = game!!.isFinished()
        secondaryFieldFragment!!.isRevealed = game!!.isFinished()

        val orientationBtn = findViewById<View>(R.id.orientation) as ImageView
        orientationBtn.setOnClickListener(CompassToggleListener(this))

        val delBtn = findViewById<View>(R.id.reset)
        delBtn.setOnClickListener(ResetShipsListener(this))

        val randomBtn = findViewById<View>(R.id.random) as Button
        randomBtn.setOnClickListener(RandomShipsListener(this))

        val startBtn = findViewById<View>(R.id.start) as Button
        startBtn.setOnClickListener(ReadyListener(this))
    }

    private fun listenToGame() {
        serverRef = FirebaseDatabase.getInstance().getReference("current_games")
        // Resets this player's ready flag to false, and PlayerShoot to an empty delta list with
        // two false flags, before any listener is attached.
        serverRef!!.child(gameId!!).child("PlayersReady").child(playerTurn!!).setValue(false)
        serverRef!!.child(gameId!!).child("PlayerShoot").setValue(CellShoot(ArrayList(), false, false))
        // A value listener on the whole game node fires on any change beneath it, including the
        // node's removal by leaveGame.
        listen(serverRef!!.child(gameId!!), VictoryListener(this))
        listen(serverRef!!.child(gameId!!).child("PlayersReady").child("CurrentPlayer"), TurnListener(this))
        listen(serverRef!!.child(gameId!!).child("Move"), ShotListener(this))
        listen(serverRef!!.child(gameId!!).child("PlayerShoot"), ShotResultListener(this))
        listen(serverRef!!.child(gameId!!).child("Winner"), GameOverListener(this))
    }

    private fun listen(ref: DatabaseReference, listener: ValueEventListener) {
        // addValueEventListener returns the listener it was given, so each listener is stored with
        // its reference for removal in onDestroy.
        listeners.add(Pair(ref, ref.addValueEventListener(listener)))
    }

    override fun leaveGame() {
        gameLeft = true
        gameFinished = true
        // Deletes the game node for both players, not just this player's entries.
        serverRef!!.child(gameId!!).removeValue()
    }

    /**
     * Replaces the placement controls with a leave button, switches to the opponent's board and
     * shows the waiting text, with an ad below the button.
     */
    private fun showWaitingState() {
        val controlArea = findViewById<View>(R.id.control_area) as RelativeLayout
        controlArea.removeAllViews()
        showFragment(R.id.field_container, secondaryFieldFragment!!)
        val leaveText = resources.getString(R.string.leave)
        val leaveButton = createButton(R.id.leave_button, leaveText, clickListener)
        controlArea.addView(leaveButton)
        currentPlayerView = findViewById<View>(R.id.current_player) as TextView
        currentPlayerView!!.text = resources.getString(R.string.waiting_for_oppisite_player)
        attachAdBelow(controlArea, leaveButton)
    }

    /**
     * Static accessors let listener classes in this package read private state; getServerRef
     * throws if it is called before listenToGame has run.
     */
    companion object {
        @JvmStatic
        fun getPlayerTurn(activity: IGameActivity) = activity.playerTurn

        @JvmStatic
        fun getOppositePlayer(activity: IGameActivity) = activity.oppositePlayer

        @JvmStatic
        fun getGameId(activity: IGameActivity) = activity.gameId

        @JvmStatic
        fun getServerRef(activity: IGameActivity) = activity.serverRef!!

        @JvmStatic
        fun getCurrentPlayerView(activity: IGameActivity) = activity.currentPlayerView

        @JvmStatic
        fun isGameLeft(activity: IGameActivity) = activity.gameLeft

        @JvmStatic
        fun showWaitingState(activity: IGameActivity) = activity.showWaitingState()
    }

}
