package renrelix.field

import android.view.animation.Animation
import android.widget.ImageView

/**
 * When the fade-out ends, shows the new image and fades it in.
 */
internal class FadeInListener(private val view: ImageView, private val drawableId: Int, private val fadeIn: Animation) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    /**
     * The image is swapped only after the fade-out, so the old picture stays until then and the
     * new one fades in.
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.setImageResource(drawableId)
        view.startAnimation(fadeIn)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
