package renrelix.menu

import android.view.View
import com.welvonor.renrelix.R

/**
 * Shows the choice between a game on this phone and one over the internet in place of the start
 * menu; back returns to the start menu.
 */
internal class PvpClickListener(private val fragment: StartMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // addToBackStack lets back undo the replace and bring the start menu back, as MainMenuTest
        // checks.
        fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.menu_container, PvpMenuFragment())
                .addToBackStack(null)
                .commit()
    }
}
