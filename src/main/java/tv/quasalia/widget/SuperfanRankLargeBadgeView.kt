package tv.quasalia.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tv.quasalia.R
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.util.getDp
import unnamed.DataBindingUtil as BindingInflater
import unnamed.SuperfanRankLargeBadgeViewBinding

/**
 * Large badge showing a superfan rank.
 * @param context Context.
 * @param attrs [AttributeSet].
 */
class SuperfanRankLargeBadgeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /** DataBinding */
    private val binding: SuperfanRankLargeBadgeViewBinding = BindingInflater.inflate(LayoutInflater.from(context),
            R.layout.superfan_rank_large_badge_view, this, true) as SuperfanRankLargeBadgeViewBinding

    /**
     * Bind superfan rank view.
     * @param rank [SuperfanRank]
     * @param hideWhenNoRank hides the rank view (GONE) when there is no rank.
     */
    fun bindRank(rank: SuperfanRank, hideWhenNoRank: Boolean) {
        binding.setRank(rank)
        binding.setLargeIcon(rank.isLargeIcon())
        // Order matters: a rank always shows its text. With no rank the text is GONE when
        // hideWhenNoRank is set, else INVISIBLE and keeps its space.
        binding.rankText.visibility = when {
            !rank.hasNotRank() -> VISIBLE
            hideWhenNoRank -> GONE
            else -> INVISIBLE
        }
    }

    /**
     * Apply the background for the given resource.
     * @param bgResId Background color resource
     */
    fun setCornerBackground(bgResId: Int) {
        val drawable = GradientDrawable().apply {
            // set value of 'corner radius' to 10dp from int value
            cornerRadius = 20.getDp() / 2f
            // The color is resolved with no theme.
            setColor(ColorStateList.valueOf((context.resources.getColor(bgResId, null))))
        }
        binding.badgeLayout.background = drawable
    }
}
