/*
 * Starts the game against the computer when the start menu's button is clicked, using the
 * fragment's host activity as the intent context.
 */
package renrelix.menu

import android.content.Intent
import android.view.View
import com.welvonor.renrelix.activity.game.AIGameActivity

/**
 * Opens the game against the computer.
 */
internal class PveClickListener(private val fragment: StartMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity, AIGameActivity::class.java))
    }
}
