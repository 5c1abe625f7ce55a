package com.welvonor.renrelix.activity.game

import android.view.View
import android.widget.RelativeLayout
import com.welvonor.renrelix.R

/**
 * Handles the start button: switches grids and sets up the game screen.
 */
internal class SinglePhoneNextListener constructor(private val activity: SinglePhoneMultiplayerActivity) : View.OnClickListener {

    /**
     * Works in two stages, each once the active fleet is placed. From the primary grid, it switches
     * grids and shows the right field. From the other grid, it finishes the game and reveals both
     * fields.
     */
    override fun onClick(v: View?) {
        val gameState = activity.game!!
        if (gameState.isAllShipsPlaced()) {
            if (gameState.isOnPrimaryGrid) {
                gameState.setOnPrimaryGrid(!gameState.isOnPrimaryGrid)
                activity.showFragment(R.id.field_container, activity.secondaryFieldFragment!!)
            } else {
                gameState.setOnPrimaryGrid(!gameState.isOnPrimaryGrid)
                gameState.isFinished = true
                activity.primaryFieldFragment!!.isRevealed = true
                activity.secondaryFieldFragment!!.isRevealed = true
                activity.primaryFieldFragment!!.resetCells()
                activity.secondaryFieldFragment!!.resetCells()
                val mainLayout = activity.findViewById<View>(R.id.control_area) as RelativeLayout
                mainLayout.removeAllViews()
                activity.showFragment(R.id.field_container, activity.secondaryFieldFragment!!)
                var text = activity.resources.getString(R.string.next)
                activity.gameButton = activity.createButton(R.id.next_button, text, activity.buttonListener)
                // The next button is added disabled. It still anchors the leave button, which is
                // placed below it by id.
                activity.gameButton!!.isEnabled = false
                mainLayout.addView(activity.gameButton)
                text = activity.resources.getString(R.string.leave)
                val leaveButton = activity.createButton(R.id.leave_button, text, activity.clickListener, activity.gameButton!!.id)
                mainLayout.addView(leaveButton)
                // The ad goes below the leave button, so the order is next, then leave, then ad.
                activity.attachAdBelow(mainLayout, leaveButton)
            }
        }
    }
}
