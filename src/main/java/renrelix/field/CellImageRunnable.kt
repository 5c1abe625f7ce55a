package renrelix.field

import android.widget.ImageView

/**
 * Draws a cell's image when the fragment's handler runs it.
 */
internal class CellImageRunnable(fragment: FieldFragment, private val view: ImageView, private val drawableId: Int) : Runnable {

    override fun run() {
        // Replaces the image at once, without the fade that FadeInListener adds.
        view.setImageResource(drawableId)
    }
}
