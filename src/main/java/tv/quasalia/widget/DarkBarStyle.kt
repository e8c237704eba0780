/*
 * Configures a background builder with a fully opaque dark fill and corners of 45 dp.
 */
package tv.quasalia.widget

import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

object DarkBarStyle : (BackgroundDrawableBuilder) -> Unit {
    override fun invoke(p1: BackgroundDrawableBuilder) {
        configure(p1)
    }

    private fun configure(builder: BackgroundDrawableBuilder) {
        // The literal is a Long because the FF alpha byte overflows Int, and toInt keeps the same
        // ARGB bits.
        builder.color(0xFF1E1E1E.toInt())
        builder.radius(getDp(45))
    }
}
