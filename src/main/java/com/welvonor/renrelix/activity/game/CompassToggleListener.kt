/*
 * Flips the activity's orientation between 1 and 0 on each click and shows the matching compass
 * drawable.
 */
package com.welvonor.renrelix.activity.game

import android.view.View
import android.widget.ImageView
import com.welvonor.renrelix.R

internal class CompassToggleListener constructor(private val activity: IGameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The listener must be set on an ImageView, or this cast throws.
        val compass = v as ImageView
        val drawableId: Int
        if (activity.orientation == 1) {
            drawableId = R.drawable.compasew
            activity.orientation = 0
        } else {
            drawableId = R.drawable.compasns
            activity.orientation = 1
        }
        compass.setImageResource(drawableId)
    }
}
