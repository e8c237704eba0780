/*
 * Configures a background builder with opaque black, 4 dp corners and an overall alpha of 0.3.
 */
package tv.quasalia.widget

import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

object ShadowStyle : (BackgroundDrawableBuilder) -> Unit {
    override fun invoke(p1: BackgroundDrawableBuilder) {
        configure(p1)
    }

    private fun configure(builder: BackgroundDrawableBuilder) {
        // The color is fully opaque, so the dimming comes only from the separate alpha call.
        builder.color(0xFF000000.toInt())
        builder.radius(getDp(4))
        builder.alpha(0.3f)
    }
}
