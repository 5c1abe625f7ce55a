/*
 * Lets two players take turns on one device against a SwitchingGame. Until placement is finished,
 * a tap places a ship on the active player's board. After that, a tap fires, and the result is
 * drawn on and shown from the board opposite the active grid. A sunk fleet ends the game. When the
 * shooter may no longer shoot, endTurn locks the board and enables gameButton. Listeners get that
 * button through the companion accessor, and they share the single buttonListener instance.
 */
package com.welvonor.renrelix.activity.game

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.game.SwitchingGame
import app.ship.Ship
import renrelix.field.FieldFragment
import com.welvonor.renrelix.R

class SinglePhoneMultiplayerActivity : BaseGameActivity() {
    /**
     * Enabled by endTurn and disabled on victory; both use !!, so it must be set before a turn can
     * end.
     */
    internal var gameButton: Button? = null
    /**
     * One SwitchBoardListener instance is created per activity and shared.
     */
    internal val buttonListener: View.OnClickListener = SwitchBoardListener(this)

    /**
     * Places a ship on the active player's board; spinner position 0 maps to ship type 1.
     */
    private fun placeShip(x: Int, y: Int) {
        val shipType = (findViewById<View>(R.id.shipList) as Spinner).selectedItemId.toInt() + 1
        val delta = game!!.placeShip(Ship(x, y, shipType, orientation))
        val fieldFragment = if (game!!.isOnPrimaryGrid()) primaryFieldFragment!! else secondaryFieldFragment!!
        fieldFragment.updateCells(delta)
    }

    /**
     * Input is switched off here and is not switched back on in this class; setCanShoot(true)
     * readies the next shooter.
     */
    private fun endTurn() {
        inputEnabled = false
        gameButton!!.isEnabled = true
        game!!.setCanShoot(true)
    }

    private fun onVictory() {
        Toast.makeText(this, resources.getString(R.string.game_victory_message), Toast.LENGTH_LONG).show()
        inputEnabled = false
        gameFinished = true
        gameButton!!.isEnabled = false
    }

    override fun onCellClick(x: Int, y: Int) {
        if (inputEnabled) {
            // Once the ships are placed a click fires at the other board, before that it places a ship
            if (game!!.isFinished()) {
                val shootMsg = game!!.fire(x, y)
                val fragment: FieldFragment
                // The shot hits the board opposite the active grid: with the primary grid active,
                // the secondary fragment is updated and shown, and the other way round.
                if (game!!.isOnPrimaryGrid()) {
                    fragment = secondaryFieldFragment!!
                    fragment.updateCells(shootMsg.deltaList)
                } else {
                    fragment = primaryFieldFragment!!
                    fragment.updateCells(shootMsg.deltaList)
                }
                showFragment(R.id.field_container, fragment)
                if (shootMsg.isLost) {
                    onVictory()
                } else {
                    if (!game!!.isCanShoot) {
                        endTurn()
                    }
                }
            } else {
                placeShip(x, y)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multiplayer)

        initGame(this)
        game = SwitchingGame()
        primaryFieldFragment = FieldFragment.create(this)
        secondaryFieldFragment = FieldFragment.create(this)
        // Both boards start hidden unless the game already reports placement finished.
        primaryFieldFragment!!.isRevealed = game!!.isFinished()
        secondaryFieldFragment!!.isRevealed = game!!.isFinished()

        val orientationBtn = findViewById<View>(R.id.orientation) as ImageView
        orientationBtn.setOnClickListener(SinglePhoneCompassListener(this))

        val delBtn = findViewById<View>(R.id.reset)
        delBtn.setOnClickListener(SinglePhoneResetShipsListener(this))

        val randomBtn = findViewById<View>(R.id.random) as Button
        // Reuses the AI game's random-placement listener.
        randomBtn.setOnClickListener(AiRandomShipsListener(this))

        val startBtn = findViewById<View>(R.id.start) as Button
        startBtn.setOnClickListener(SinglePhoneNextListener(this))

        val turnLabel = findViewById<View>(R.id.current_player) as TextView
        // The turn label is hidden in this mode but keeps its layout space.
        turnLabel.visibility = View.INVISIBLE

        showFragment(R.id.field_container, primaryFieldFragment!!)
    }

    companion object {
        @JvmStatic
        fun getGameButton(activity: SinglePhoneMultiplayerActivity) = activity.gameButton
    }
}
