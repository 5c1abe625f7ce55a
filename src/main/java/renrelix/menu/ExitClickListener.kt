package renrelix.menu

import android.view.View

/**
 * Closes the start screen, and with it the app.
 */
internal class ExitClickListener(private val fragment: StartMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is detached, instead of finishing nothing.
        fragment.requireActivity().finish()
    }
}
