/*
 * Marks the game finished, reveals the primary field, swaps the control area's contents for a
 * leave button with an optional ad below it, and shows the secondary field in the field container.
 */
package com.welvonor.renrelix.activity.game

import android.view.View
import android.widget.RelativeLayout
import com.welvonor.renrelix.R

/**
 * Starts the battle once the whole fleet is placed; otherwise a click is ignored.
 */
internal class AiStartListener constructor(private val activity: AIGameActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val gameState = activity.game!!
        if (gameState.isAllShipsPlaced()) {
            // Once isFinished is set, dispatchTouchEvent in BaseGameActivity starts turning
            // horizontal swipes of more than 200 pixels into board flips.
            gameState.isFinished = true
            activity.primaryFieldFragment!!.isRevealed = true
            val mainLayout = activity.findViewById<View>(R.id.control_area) as RelativeLayout
            // Clearing first leaves the leave button and, if the ad preference is on, the ad as
            // the area's only children.
            mainLayout.removeAllViews()
            activity.showFragment(R.id.field_container, activity.secondaryFieldFragment!!)
            val text = activity.resources.getString(R.string.leave)
            val leaveButton = activity.createButton(R.id.leave_button, text, activity.clickListener)
            (leaveButton.layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = activity.resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
                rightMargin = activity.resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
                leaveButton.layoutParams = this
            }
            mainLayout.addView(leaveButton)
            activity.attachAdBelow(mainLayout, leaveButton)
        }
    }
}
