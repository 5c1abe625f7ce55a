package renrelix.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvonor.renrelix.R
import com.welvonor.renrelix.activity.game.SinglePhoneMultiplayerActivity
import com.welvonor.renrelix.activity.network.IGameSearchMenu

/**
 * The game against a person: on this phone, or over the internet through the lobby.
 */
class PvpMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.pvp_menu_fragment, container, false)

        v.findViewById<View>(R.id.single_phone_game_button).setOnClickListener {
            startActivity(Intent(activity, SinglePhoneMultiplayerActivity::class.java))
        }
        v.findViewById<View>(R.id.internet_game_button).setOnClickListener {
            startActivity(Intent(activity, IGameSearchMenu::class.java))
        }

        return v
    }
}
