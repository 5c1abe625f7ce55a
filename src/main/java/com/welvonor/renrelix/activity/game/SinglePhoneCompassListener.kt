/*
 * Flips the orientation of a SinglePhoneMultiplayerActivity between 1 and 0 on each click and sets
 * the clicked compass image to match.
 */
package com.welvonor.renrelix.activity.game

import android.view.View
import android.widget.ImageView
import com.welvonor.renrelix.R

/**
 * Toggle ships orientation for specified activity.
 */
internal class SinglePhoneCompassListener constructor(private val activity: SinglePhoneMultiplayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val compass = v as ImageView
        val drawableId: Int
        // Any orientation other than 1 is handled as 0 here and becomes 1.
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
