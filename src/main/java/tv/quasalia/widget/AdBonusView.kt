/*
 * Shows a bonus icon, a badge and a countdown, and is visible only while a bonus is running and
 * the caller has not hidden it. Two flags decide visibility, hide and duringBonus, and each setter
 * recomputes it from both, so they can change in any order. bindViewModel subscribes three
 * observers to the timer's label, seconds and progress streams for the given lifecycle owner. The
 * static applyBonusState maps a MovieEvent's state to the icon URL, the running flag, clickability
 * and the activated flag, and the activated flag picks the badge's background from a two-state
 * drawable built in init.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.quasalia.util.getDp
import tv.quasalia.util.skipNull
import unnamed.BackgroundModel
import unnamed.BonusDefaults
import unnamed.BonusObserver
import unnamed.BonusTimer
import unnamed.ConfigurableDispatcher
import unnamed.EmptyHolder
import unnamed.FanclubSelectListener
import unnamed.LazyValue
import unnamed.LifecycleOwner
import unnamed.MovieEvent
import unnamed.ViewClickHandler
import unnamed.ViewLookup
import unnamed.ViewStateFirst
import unnamed.ViewStateSecond

class AdBonusView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    /**
     * Each getter casts the looked-up value, so a view of another type at that slot throws
     * ClassCastException on first use.
     */
    private val iconLazy = LazyValue(ViewLookup(this, 0))
    fun getIcon() = iconLazy.value as NetworkImageView

    private val badgeLazy = LazyValue(ViewLookup(this, 1))
    fun getBadge() = badgeLazy.value as TextView

    private val countDownLazy = LazyValue(ViewLookup(this, 2))
    fun getCountDown() = countDownLazy.value as TextView

    /**
     * Starts false, so the view stays GONE until applyBonusState reports a running bonus.
     */
    private var duringBonus = false

    var hide: Boolean = true
        set(value) {
            field = value
            // Visible needs both hide false and duringBonus true; for example, hide=false while
            // duringBonus=false still gives GONE.
            visibility = if (!value && duringBonus) View.VISIBLE else View.GONE
        }

    @JvmField
    var listener: FanclubSelectListener? = null

    private fun setDuringBonus(boolean: Boolean) {
        duringBonus = boolean
        // The same two-flag rule as the hide setter, so the result never depends on which flag was
        // set last.
        visibility = if (boolean && !hide) View.VISIBLE else View.GONE
    }

    fun bindViewModel(lifecycleOwner: LifecycleOwner, viewModel: BonusTimer) {
        // Every stream passes through skipNull before it is observed.
        viewModel.stateLabels.skipNull()
                .observeOn(lifecycleOwner, BonusObserver(this, 0))

        viewModel.seconds.skipNull()
                .observeOn(lifecycleOwner, BonusObserver(this, 1))

        viewModel.progress.skipNull()
                .observeOn(lifecycleOwner, BonusObserver(this, 2))
    }

    init {
        clipChildren = false
        clipToPadding = false
        // Inflation must come before the badge and countdown lookups below, which read children of
        // this layout.
        View.inflate(context, 2131558989, this)
        setOnClickListener(ViewClickHandler(this, 3))

        // The drawable holds one background for the activated state and one for all other states,
        // so toggling isActivated swaps the badge look without rebuilding anything.
        val badgeBgDrawable = StateListDrawable().apply {
            BackgroundModel().apply {
                cornerRadius = getDp(10)
                solid(0xffff265cu.toInt())
                strokeWidth = getDp(1)
                strokeColor = 0xfff20c59u.toInt()
            }.build().let {
                addState(intArrayOf(android.R.attr.state_activated), it)
            }

            BackgroundModel().apply {
                cornerRadius = getDp(10)
                solid(0xffffae0du.toInt())
                strokeWidth = getDp(1)
                strokeColor = 0xffe68a00u.toInt()
            }.build().let {
                // A negative attribute matches when the state is absent, so this entry covers
                // every non-activated case.
                addState(intArrayOf(-android.R.attr.state_activated), it)
            }
        }

        getBadge().background = badgeBgDrawable

        // The countdown gets a single fixed background with a smaller corner radius than the
        // badge.
        BackgroundModel().apply {
            cornerRadius = getDp(3)
            solid(0x4d000000)
        }.build().let { getCountDown().background = it }

    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun applyBonusState(view: AdBonusView, gm: MovieEvent) {
            when (gm.state) {
                is BonusDefaults, is EmptyHolder -> {
                    view.setDuringBonus(false)
                    view.isClickable = false
                    view.isActivated = false
                }

                is ViewStateFirst -> {
                    // bonus is nullable, so setImageUrl may receive null here and in the next
                    // branch.
                    view.getIcon().setImageUrl(gm.bonus?.meterOffIconUrl)
                    view.setDuringBonus(true)
                    view.isClickable = true
                    view.isActivated = false
                }

                is ViewStateSecond -> {
                    view.getIcon().setImageUrl(gm.bonus?.meterOnIconUrl)
                    view.setDuringBonus(true)
                    view.isClickable = true
                    view.isActivated = true
                }

                else -> ConfigurableDispatcher.throwUnsupportedOperation()
            }
        }
    }
}
