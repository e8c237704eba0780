package tv.quasalia.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tv.quasalia.R
import tv.quasalia.util.getDp
import unnamed.DataBindingUtil as BindingInflater
import unnamed.MovieItemBinding

/**
 * Small badge showing a superfan rank.
 * @param context Context.
 * @param attrs [AttributeSet].
 */
class SuperfanRankSmallBadgeView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {

    /** DataBinding */
    val binding: MovieItemBinding = BindingInflater.inflate(
        LayoutInflater.from(context), R.layout.superfan_rank_small_badge_view, this, true) as MovieItemBinding

    /**
     * Apply the background for the given resource.
     * @param bgResId Background color resource
     */
    fun setCornerBackground(bgResId: Int) {
        val drawable = GradientDrawable().apply {
            // Radius is half of 13dp, that is 6.5dp.
            cornerRadius = 13.getDp() / 2f
            // The color is resolved with no theme.
            setColor(ColorStateList.valueOf((context.resources.getColor(bgResId, null))))
        }
        binding.container.background = drawable
    }
}
