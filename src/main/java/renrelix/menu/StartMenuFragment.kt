/*
 * Inflates the start menu layout and attaches a separate listener, each given this fragment, to
 * the PvE, PvP, options and exit buttons; the fragment itself keeps no state.
 */
package renrelix.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.welvonor.renrelix.R

class StartMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container.
        val v = inflater.inflate(R.layout.start_menu_fragment, container, false)

        val pveButton = v.findViewById<View>(R.id.pve_game_button) as Button
        pveButton.setOnClickListener(PveClickListener(this))

        val pvpButton = v.findViewById<View>(R.id.pvp_game_button) as Button
        pvpButton.setOnClickListener(PvpClickListener(this))

        val optionsButton = v.findViewById<View>(R.id.options_button) as Button
        optionsButton.setOnClickListener(OptionsClickListener(this))

        val exitButton = v.findViewById<View>(R.id.exit_button) as Button
        exitButton.setOnClickListener(ExitClickListener(this))

        return v
    }

}
