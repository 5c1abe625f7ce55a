/*
 * Starts the settings activity when the start menu's options button is clicked, using the
 * fragment's host activity as the intent context.
 */
package renrelix.menu

import android.content.Intent
import android.view.View
import com.welvonor.renrelix.activity.SettingsActivity

/**
 * Opens the settings screen.
 */
internal class OptionsClickListener(private val fragment: StartMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity, SettingsActivity::class.java))
    }
}
