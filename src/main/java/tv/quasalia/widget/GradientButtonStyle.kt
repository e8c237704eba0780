/*
 * Configures a background builder with 45 dp corners and a gradient at angle 45 from the app's
 * yellow color to its pink color.
 */
package tv.quasalia.widget

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import tv.quasalia.android.R
import unnamed.LiveCommentBarBinding as EditorBinding
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

class GradientButtonStyle(
    private val binding: EditorBinding,
    private val fragment: LiveCommentEditorFragment,
    private val inflater: LayoutInflater
) : (BackgroundDrawableBuilder) -> Unit {

    override fun invoke(p1: BackgroundDrawableBuilder) {
        configure(p1)
    }

    private fun configure(builder: BackgroundDrawableBuilder) {
        builder.radius(getDp(45))
        // Both colors are resolved through the inflater's context, so they follow that context's
        // resources and configuration.
        builder.startColor(ContextCompat.getColor(inflater.context, R.color.quasalia_yellow))
        builder.endColor(ContextCompat.getColor(inflater.context, R.color.quasalia_pink))
        builder.angle(45)
    }
}
