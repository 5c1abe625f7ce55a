/*
 * Builds the two-button menu for a game between people. The single-phone button gets a listener
 * that starts the on-phone game, and the internet button gets one that starts the lobby. Each
 * listener holds this fragment and starts its activity through it.
 */
package renrelix.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.welvonor.renrelix.R

/**
 * The game against a person: on this phone, or over the internet through the lobby.
 */
class PvpMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.pvp_menu_fragment, container, false)

        val singlePhoneButton = v.findViewById<View>(R.id.single_phone_game_button) as Button
        singlePhoneButton.setOnClickListener(SinglePhoneClickListener(this))

        val internetButton = v.findViewById<View>(R.id.internet_game_button) as Button
        internetButton.setOnClickListener(InternetGameClickListener(this))

        return v
    }
}
