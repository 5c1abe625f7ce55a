package renrelix.menu

import android.content.Intent
import android.view.View
import com.welvonor.renrelix.activity.network.IGameSearchMenu

/**
 * Opens the lobby of the games over the internet.
 */
internal class InternetGameClickListener(private val fragment: PvpMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The lobby opens over the main menu, so back returns to this choice.
        fragment.startActivity(Intent(fragment.activity, IGameSearchMenu::class.java))
    }
}
