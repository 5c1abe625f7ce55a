/*
 * Runs a game against the computer on one device. Until the game reports its ships placed, a
 * tapped cell places a ship of the type picked in the spinner. After that, a tap fires at the
 * opponent: ShootTask calls game.fire on a worker thread, then onPostExecute draws the result on
 * the secondary board and shows it. A sunk fleet calls onVictory. Otherwise, once the player may
 * no longer shoot, processAiTurn plays the computer's shot onto the primary board and hands the
 * turn back. Taps are gated by inputEnabled, and gameFinished marks the end of the game.
 */
package com.welvonor.renrelix.activity.game

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import app.game.DifficultyGame
import app.ship.Ship
import app.cell.CellShoot
import renrelix.field.FieldFragment
import com.welvonor.renrelix.R

class AIGameActivity : BaseGameActivity() {

    /**
     * Disabled on victory; it is reached with a safe call, so a null button is skipped.
     */
    private var gameButton: Button? = null

    private fun placeShip(x: Int, y: Int) {
        // Spinner position 0 maps to ship type 1, so a selected item id of 2 places a type 3 ship.
        val shipType = (findViewById<View>(R.id.shipList) as Spinner).selectedItemId.toInt() + 1
        val delta = game!!.placeShip(Ship(x, y, shipType, orientation))
        // The delta is drawn on whichever board the game reports as active.
        val fieldFragment = if (game!!.isOnPrimaryGrid()) primaryFieldFragment!! else secondaryFieldFragment!!
        fieldFragment.updateCells(delta)
    }

    private fun processAiTurn() {
        // The computer's shot lands on the player's own board, so its delta goes to the primary
        // fragment.
        val shootMsg = game!!.takeTurn()
        val delta = shootMsg.delta
        if (shootMsg.isLose) {
            Toast.makeText(this, resources.getString(R.string.game_lose_message), Toast.LENGTH_LONG).show()
            inputEnabled = false
            gameFinished = true
        }
        primaryFieldFragment!!.updateCells(delta)
        // Runs after either branch, so the player is always marked able to shoot once the
        // computer's turn is drawn.
        game!!.setCanShoot(true)
    }

    private fun onVictory() {
        Toast.makeText(this, resources.getString(R.string.game_victory_message), Toast.LENGTH_LONG).show()
        inputEnabled = false
        gameFinished = true
        gameButton?.isEnabled = false
    }

    override fun onCellClick(x: Int, y: Int) {
        if (inputEnabled) {
            // Once the ships are placed a click fires at the opponent, before that it places a ship
            if (game!!.isFinished()) {
                // Firing goes through ShootTask so the game's work does not block the UI thread;
                // taps are not taken until its result is drawn.
                inputEnabled = false
                ShootTask().execute(x, y)
            } else {
                placeShip(x, y)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_game)

        initGame(this)
        game = DifficultyGame(this)
        primaryFieldFragment = FieldFragment.create(this)
        secondaryFieldFragment = FieldFragment.create(this)

        // The own board starts revealed only if the game already reports placement finished; the
        // opponent's board is always revealed.
        primaryFieldFragment!!.isRevealed = game!!.isFinished()
        secondaryFieldFragment!!.isRevealed = true

        val orientationBtn = findViewById<View>(R.id.orientation) as ImageView
        orientationBtn.setOnClickListener(ShipOrientationListener(this))

        val delBtn = findViewById<View>(R.id.reset)
        delBtn.setOnClickListener(AiResetShipsListener(this))

        val randomBtn = findViewById<View>(R.id.random) as Button
        randomBtn.setOnClickListener(AiRandomShipsListener(this))

        val startBtn = findViewById<View>(R.id.start) as Button
        startBtn.setOnClickListener(AiStartListener(this))

        // Starts on the own board, where ships are placed.
        showFragment(R.id.field_container, primaryFieldFragment!!)
    }

    private inner class ShootTask : AsyncTask<Int, Void, CellShoot>() {
        override fun doInBackground(vararg params: Int?): CellShoot {
            // params[0] is x and params[1] is y, in the order onCellClick passes them to execute.
            return game!!.fire(params[0]!!, params[1]!!)
        }

        override fun onPostExecute(cellShoot: CellShoot) {
            inputEnabled = true
            secondaryFieldFragment!!.updateCells(cellShoot.deltaList)
            showFragment(R.id.field_container, secondaryFieldFragment!!)
            if (cellShoot.isLost) {
                onVictory()
            } else {
                // If the game still lets the player shoot, the turn stays with them; otherwise the
                // computer moves right away on the UI thread.
                if (!game!!.isCanShoot) {
                    processAiTurn()
                }
            }
        }
    }

}
