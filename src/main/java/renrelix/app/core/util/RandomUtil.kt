package renrelix.app.core.util

import java.util.Random

/**
 * Random numbers for the boards and the computer players, and dp to px with the screen density
 * that MainMenu sets.
 */
object RandomUtil {

    private val random = Random()

    /**
     * Until setDensity is called, one dp is one pixel.
     */
    private var density = 1f

    /**
     * Both bounds are included: nextInt(0, 1) gives 0 or 1.
     */
    @JvmStatic
    fun nextInt(min: Int, max: Int): Int = min + random.nextInt(max - min + 1)

    @JvmStatic
    fun setDensity(density: Float) {
        this.density = density
    }

    /**
     * Rounds to the nearest pixel: 10.4 dp at density 1.5 is 15.6, giving 16.
     */
    @JvmStatic
    fun dpToPx(dp: Double): Int = Math.round(dp * density).toInt()
}

fun Double.toPx(): Int = RandomUtil.dpToPx(this)

fun Int.dpToPx(): Int = RandomUtil.dpToPx(this.toDouble())
