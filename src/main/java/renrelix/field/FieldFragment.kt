/*
 * Draws a 10 by 10 board as rows of padded cell images and repaints them from board state. The
 * grid is built once, on the first onCreateView, and a Board stored in pendingField is drawn and
 * cleared at that point. updateField repaints every cell at once with ships visible, while
 * updateCells repaints only the changed cells through handler posts and hides ships. isRevealed
 * switches between a plain ship-or-blank drawing and the shot-result drawing, and clicks on any
 * cell image reach listener through CellClickHandler.
 */
package renrelix.field

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.board.Board
import app.cell.CellChange
import renrelix.app.core.util.RandomUtil
import com.welvonor.renrelix.R

class FieldFragment : Fragment(), Cloneable {

    companion object {

        /**
         * Sets the lateinit listener that CellClickHandler calls; a cell click before it is
         * assigned throws.
         */
        fun create(listener: CellListener): FieldFragment {
            val fragment = FieldFragment()
            fragment.listener = listener
            return fragment
        }
    }

    interface CellListener {

        fun onCellClick(x: Int, y: Int)
    }

    internal lateinit var listener: CellListener

    private var rootView: View? = null
    /**
     * Indexed [row][column]: the first index is buildGrid's outer loop, matching the x of the
     * click tags and CellChange.posX.
     */
    private lateinit var cells: Array<Array<FrameLayout>>

    var isRevealed = false

    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment.
     */
    private val handler: Handler

    var pendingField: Board? = null

    init {

        handler = Handler()

    }

    /**
     * Fades the view out, then its listener shows the new image and fades it in.
     */
    internal fun fadeInImage(view: ImageView, drawableId: Int) {
        val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

        fadeOut.setAnimationListener(FadeInListener(view, drawableId, fadeIn))
        view.startAnimation(fadeOut)
    }

    // Positive states hold a ship; negative ones show the result of a shot.
    private fun setCellImage(view: ImageView, state: Int, showShip: Boolean, delayed: Boolean) {
        // Revealed mapping: -1 to -4 give hurt, positive states give ship only when showShip is
        // set, -10 gives empty and -12 destroyed; anything else, such as 0, -5 or a positive state
        // with showShip false, is set to standart at once even when delayed. For example,
        // updateCells with state 3 shows standart.
        if (isRevealed) {
            if (state < 0 && state > -5) {
                setCellImageDelayed(delayed, view, R.drawable.hurt)
            } else if (state > 0 && showShip) {
                setCellImageDelayed(delayed, view, R.drawable.ship)
            } else if (state == -10) {
                setCellImageDelayed(delayed, view, R.drawable.empty)
            } else if (state == -12) {
                setCellImageDelayed(delayed, view, R.drawable.destroyed)
            } else {
                view.setImageResource(R.drawable.standart)
            }
        } else {
            if (state == 0)
                view.setImageResource(R.drawable.standart)
            else
                view.setImageResource(R.drawable.ship)
        }
    }

    private fun setCellImageDelayed(delayed: Boolean, view: ImageView, drawableId: Int) {
        // Posting defers the change to a later pass of the handler's message loop, after the
        // current work on that thread; CellImageRunnable receives this fragment, the view and the
        // drawable.
        if (delayed) {
            handler.post(CellImageRunnable(this, view, drawableId))
        } else {
            view.setImageResource(drawableId)
        }
    }

    private fun showCellImage(view: ImageView, state: Int) {
        setCellImage(view, state, false, true)
    }

    private fun buildGrid() {
        cells = Array(10) { Array(10) { FrameLayout(rootView!!.context) } }

        val fieldLayout = rootView!!.findViewById<View>(R.id.field_container) as RelativeLayout
        var layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT   // height
        )

        var rowId = View.generateViewId()

        for (x in 0 until 10) {
            val row = LinearLayout(rootView!!.context)
            row.orientation = LinearLayout.HORIZONTAL
            row.id = rowId

            for (y in 0 until 10) {
                val cell = createCell()

                // The tag carries the cell coordinates as "x_y" for the click handler.
                val im = cell.getChildAt(0)
                im.tag = x.toString() + "_" + y
                cells[x][y] = cell

                row.addView(cell)
            }

            row.layoutParams = layoutParams

            fieldLayout.addView(row)

            // Each later row gets fresh params with a BELOW rule naming the previous row's id; the
            // first row has none, so it sits at the top of the container.
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // width
                    ViewGroup.LayoutParams.WRAP_CONTENT   // height
            )
            layoutParams.addRule(RelativeLayout.BELOW, rowId)
            rowId = View.generateViewId()
        }

    }

    private fun computeCellSize(): Int {
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Removes a 64 dp margin from each screen dimension and splits the rest into 10 cells with
        // integer division. If dpToPx(64.0) returns 192 on a 1080 by 1920 display, width gives 88
        // and height 172, so min yields 88 px and the grid fits both ways.
        val w = (size.x - RandomUtil.dpToPx(64.0)) / 10
        val h = (size.y - RandomUtil.dpToPx(64.0)) / 10
        return Math.min(w, h)
    }

    override fun getView(): View {
        // Throws NullPointerException before the first onCreateView, while rootView is still null.
        return rootView!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view and grid are kept, so a recreated view shows the same cells with their
        // current images.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.field_fragment, container, false)
            buildGrid()
        }

        if (pendingField != null) {
            updateField(pendingField!!)
            pendingField = null
        }

        return rootView!!
    }

    fun updateField(field: Board) {
        for (x in 0 until 10) {
            for (y in 0 until 10) {
                val cell = cells[x][y]
                val im = cell.getChildAt(0) as ImageView
                // Immediate whole-board repaint with ships visible; cells must already exist, so
                // the grid has to be built first.
                setCellImage(im, field.getCellState(x, y), true, false)
            }
        }
    }

    fun updateCells(delta: List<CellChange>) {
        for (c in delta) {
            val cell = cells[c.posX][c.posY]
            val im = cell.getChildAt(0) as ImageView
            showCellImage(im, c.state)
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    fun resetCells() {
        for (x in 0 until 10) {
            for (y in 0 until 10) {
                val cell = cells[x][y]
                val im = cell.getChildAt(0) as ImageView
                im.setImageResource(R.drawable.standart)
            }
        }

    }

    fun createCell(): FrameLayout {

        val context = rootView!!.context

        val cell = FrameLayout(context)

        // 1 dp padding on each side leaves a visible gap between neighbouring images.
        cell.setPadding(
                RandomUtil.dpToPx(1.0),
                RandomUtil.dpToPx(1.0),
                RandomUtil.dpToPx(1.0),
                RandomUtil.dpToPx(1.0))

        cell.setBackgroundColor(Color.TRANSPARENT)

        val layoutParams = ViewGroup.LayoutParams(computeCellSize(), computeCellSize())

        val im = ImageView(rootView!!.context)
        im.layoutParams = layoutParams
        im.adjustViewBounds = true
        im.scaleType = ImageView.ScaleType.MATRIX
        im.id = View.generateViewId()
        im.setImageResource(R.drawable.standart)
        // The click listener sits on the image, which is why buildGrid tags child 0 rather than
        // the FrameLayout.
        im.setOnClickListener(CellClickHandler(this))
        cell.addView(im)

        return cell
    }

}
