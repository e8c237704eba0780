/*
 * Configures a background builder the same way as the dark bar style, but with a translucent fill
 * and 24 dp corners.
 */
package tv.quasalia.widget

import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

object DarkOverlayStyle : (BackgroundDrawableBuilder) -> Unit {
    override fun invoke(p1: BackgroundDrawableBuilder) {
        configure(p1)
    }

    private fun configure(builder: BackgroundDrawableBuilder) {
        // The alpha byte 0x99 is 153 of 255, about 60 percent opacity, and toInt keeps the ARGB
        // bits of the Long literal.
        builder.color(0x991E1E1E.toInt())
        builder.radius(getDp(24))
    }
}
