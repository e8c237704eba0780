/*
 * Configures a background builder with half-transparent black and 12 dp corners.
 */
package tv.quasalia.widget

import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

object SemiTransparentStyle : (BackgroundDrawableBuilder) -> Unit {
    override fun invoke(p1: BackgroundDrawableBuilder) {
        configure(p1)
    }


    private fun configure(builder: BackgroundDrawableBuilder) {
        // 0x7F000000 fits in Int, so no toInt is needed, and its alpha byte 0x7F is 127 of 255.
        builder.color(0x7F000000)
        builder.radius(getDp(12))
    }
}
