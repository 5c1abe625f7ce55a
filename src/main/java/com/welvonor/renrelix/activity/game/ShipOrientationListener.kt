/*
 * Click handler for the AI game's orientation button. It flips activity.orientation between 1 and
 * 0 and shows the matching compass image. Any value other than 1 becomes 1.
 */
package com.welvonor.renrelix.activity.game

import android.view.View
import android.widget.ImageView
import com.welvonor.renrelix.R

internal class ShipOrientationListener(val activity: AIGameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val btn = v as ImageView
        val drawable: Int
        // Toggles the ship orientation between 1 and 0 and shows the matching compass
        if (activity.orientation == 1) {
            activity.orientation = 0
            drawable = R.drawable.compasew
        } else {
            activity.orientation = 1
            drawable = R.drawable.compasns
        }
        btn.setImageResource(drawable)
    }
}
