/*
 * Sets up a background drawable builder as a function object, giving it a white fill and corners
 * of 3 converted through getDp.
 */
package tv.quasalia.android

import android.graphics.Color
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

internal object DimensionConfigurer : (BackgroundDrawableBuilder) -> Unit {

    override fun invoke(builder: BackgroundDrawableBuilder) {
        builder.setCornerRadius(3.getDp())
        builder.setColor(Color.WHITE)
    }
}
