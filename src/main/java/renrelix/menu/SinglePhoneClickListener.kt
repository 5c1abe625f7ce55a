package renrelix.menu

import android.content.Intent
import android.view.View
import com.welvonor.renrelix.activity.game.SinglePhoneMultiplayerActivity

/**
 * Opens the game of two players on this phone.
 */
internal class SinglePhoneClickListener(private val fragment: PvpMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // One activity holds both players' boards; no extras go with the Intent.
        fragment.startActivity(Intent(fragment.activity, SinglePhoneMultiplayerActivity::class.java))
    }
}
