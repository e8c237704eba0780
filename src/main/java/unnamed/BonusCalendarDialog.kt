/*
 * Shows a bonus calendar inside a dialog. The calendar and event title come from the fragment
 * arguments and are bound to the inflated popup layout. The day grid is then built by hand in the
 * dayRows container, one horizontal LinearLayout per line of cells. The day whose number equals
 * the calendar's daysCount gets the current background and every other day the disabled one; on a
 * first visit that day's highlight also blinks for as long as the view lives. The inflated binding
 * is stored in the lateinit field only after the grid is built or skipped.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.quasalia.service.data.eventbonus.BonusCalendar
import tv.quasalia.util.bgModel
import tv.quasalia.util.dp

class BonusCalendarDialog : DialogFragment() {
    /**
     * Assigned at both return points of onCreateView; reading it before onCreateView has run
     * throws, because the property is lateinit.
     */
    lateinit var binding: PopupBonusCalendarBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout's own drawing shows around its edges.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both values are null when the fragment has no arguments; the title falls back to an
        // empty string only when arguments exist but lack the key.
        val data =
            arguments?.getParcelableCompat("bonusCalendar", BonusCalendar::class.java)
        val tvBonusTitle = arguments?.getString("eventTitle", "")
        val binding: PopupBonusCalendarBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.popup_bonus_calendar,
            container,
            false
        )
        binding.dayRows.viewTreeObserver?.addOnGlobalLayoutListener(
            BonusCalendarLayoutListener(data, binding, this)
        )
        binding.setBackgroundModel(bgModel(BgModelStyle(12)))
        binding.setCalendar(data)
        binding.setEventTitle(tvBonusTitle)
        val rowContainer = binding.dayRows
        val dayList = data?.dayList
        // With no days, the popup still gets its background, calendar and title bindings, but
        // dayRows is left exactly as inflated.
        if (dayList == null || dayList.isEmpty()) {
            this.binding = binding
            return binding.root
        }

        val currentColor: BackgroundModel = bgModel(BgModelStyle(13))
        val disableColor: BackgroundModel = bgModel(BgModelStyle(14))
        val checkResource: BackgroundModel = bgModel(BgModelStyle(15))

        // Clears whatever the inflated layout placed in dayRows before the rows are built.
        rowContainer.removeAllViews()

        // Grid shape example: 7 days give 3 columns and 7 / 3 + 1 = 3 rows, with the last row
        // holding 7 % 3 = 1 cell; a 4-day list uses 2 columns instead.
        val columnSize = if (dayList.size == 4) 2 else 3
        val rowSize = (dayList.size / columnSize) + 1

        // Running index into dayList across all rows, advanced once per cell so the cells fill the
        // rows in list order.
        var actualIndex = 0
        for (rowIndex in 0 until rowSize) {
            val currentRowSize =
                if (rowIndex == (rowSize - 1)) (dayList.size % columnSize) else columnSize
            val rowView = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setMargins(0, 0, 0, 10.dp)
                }
            }
            for (colIndex in 0 until currentRowSize) {
                val dayBinding = DataBindingUtil.inflate<RowDayBinding>(
                    layoutInflater,
                    R.layout.row_day, null, false
                )
                // The !! holds because dayList was read from data; the same day comparison below
                // picks the cell whose highlight may blink.
                if (dayList[actualIndex].day == data!!.daysCount) {
                    dayBinding.setDayBackground(currentColor)
                } else {
                    dayBinding.setDayBackground(disableColor)
                }
                dayBinding.setCheckBackground(checkResource)
                dayBinding.setDaysCount(data.daysCount)
                dayBinding.setBonusDay(dayList[actualIndex])
                rowView.addView(dayBinding.root)

                if (dayList[actualIndex].day == data.daysCount) {
                    if (data.isFirstTime) {
                        val target = dayBinding.highlightImage
                        // Make the current day's highlight blink on the first visit
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Runs in the view lifecycle's scope. After 500 ms it starts an
                            // endless alpha fade from 1 to 0, whose first run waits a further 1000
                            // ms, then suspends until the view is destroyed; the finally block
                            // then stops the animator.
                            delay(500)
                            val animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f).apply {
                                duration = 1000
                                startDelay = 1000
                                repeatCount = ObjectAnimator.INFINITE
                                start()
                            }
                            try {
                                awaitCancellation()
                            } finally {
                                animator.cancel()
                            }
                        }
                    }
                }

                // The 12dp spaces go only between cells, so a row of 3 gets 2 spaces and nothing
                // follows its last cell.
                if (colIndex < (currentRowSize - 1)) {
                    val dummyView = Space(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            12.dp,
                            0
                        )
                    }
                    rowView.addView(dummyView)
                }
                actualIndex++
            }
            rowContainer.addView(rowView)
        }

        this.binding = binding
        return binding.root
    }

}
