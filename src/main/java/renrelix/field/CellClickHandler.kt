/*
 * Parses a clicked cell's "x_y" view tag into two coordinates and passes them to the owning
 * fragment's cell listener.
 */
package renrelix.field

import android.view.View

internal class CellClickHandler(private val outer: FieldFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = v!!.tag as String
        val str = tag.split("_")
        val x = Integer.parseInt(str[0])
        val y = Integer.parseInt(str[1])

        outer.listener.onCellClick(x, y)
    }
}
