package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.service.data.eventbonus.BonusCalendar
import tv.quasalia.service.data.eventbonus.BonusDay
import tv.quasalia.util.dp
import tv.quasalia.util.setBgModel

/*
 * The event bonus calendar's parts (BonusCalendarDialog), written from the dialog: in no file of the tree.
 */

/** Binding for layout popup_bonus_calendar: the event's title over the rows of days, on the bound background. */
class PopupBonusCalendarBinding(root: View) : DataBindingBase2(0, root, null) {
    @JvmField
    val eventTitleText: TextView = root.findViewById<TextView>(R.id.event_title)!!

    @JvmField
    val dayRows: LinearLayout = root.findViewById<LinearLayout>(R.id.day_rows)!!
    private var backgroundModel: BackgroundModel? = null
    private var eventTitle: String? = null
    private var calendar: BonusCalendar? = null

    private var dirty = false

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    fun setBackgroundModel(model: BackgroundModel?) {
        backgroundModel = model
        rebind()
    }

    fun setCalendar(calendar: BonusCalendar?) {
        this.calendar = calendar
    }

    fun setEventTitle(title: String?) {
        eventTitle = title
        rebind()
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun invalidateAll() = rebind()

    override fun hasPendingBindings() = dirty


    private fun rebind() {
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        root.setBgModel(backgroundModel)
        eventTitleText.text = eventTitle
    }
}

/** Binding for layout row_day: one day of the calendar (its number and multiplier), its background and its check. */
class RowDayBinding(root: View) : DataBindingBase2(0, root, null) {
    @JvmField
    val highlightImage: ImageView = root.findViewById<ImageView>(R.id.highlight_image)!!
    private val dayText: TextView = root.findViewById<TextView>(R.id.day_text)!!
    private val multiplierText: TextView = root.findViewById<TextView>(R.id.multiplier_text)!!
    private val checkMark: View = root.findViewById<View>(R.id.check_mark)!!
    private var dayBackground: BackgroundModel? = null
    private var checkBackground: BackgroundModel? = null
    private var daysCount = 0
    private var bonusDay: BonusDay? = null

    private var dirty = false

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    fun setDayBackground(model: BackgroundModel?) {
        dayBackground = model
        rebind()
    }

    fun setCheckBackground(model: BackgroundModel?) {
        checkBackground = model
        rebind()
    }

    fun setDaysCount(count: Int) {
        daysCount = count
        rebind()
    }

    fun setBonusDay(day: BonusDay?) {
        bonusDay = day
        rebind()
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun invalidateAll() = rebind()

    override fun hasPendingBindings() = dirty


    private fun rebind() {
        dirty = true
        requestRebind()
    }

    /** The days up to the current one (daysCount) are checked. */
    override fun executeBindings() {
        dirty = false
        val day = bonusDay ?: return
        root.setBgModel(dayBackground)
        checkMark.setBgModel(checkBackground)
        dayText.text = root.context.getString(R.string.login_bonus_count_format, day.day.toString())
        multiplierText.text = root.context.getString(R.string.bonus_calendar_multiplier, day.multiplier.toString())
        checkMark.visibility = if (day.day <= daysCount) View.VISIBLE else View.GONE
    }
}

/** The calendar dialog's backgrounds: kind 12 the popup, 13 the current day, 14 another day, 15 a day's check. */
class BgModelStyle(private val kind: Int) : (BgModel) -> Any? {
    override fun invoke(model: BgModel): Any? = when (kind) {
        12 -> model.backgroundColor(-1).cornerRadius(16.dp)
        13 -> model.backgroundColor(0xFFFFE082.toInt()).cornerRadius(8.dp)
        14 -> model.backgroundColor(0xFFEEEEEE.toInt()).cornerRadius(8.dp)
        else -> model.backgroundColor(0xFF43A047.toInt()).cornerRadius(8.dp)
    }
}

/**
 * Once the rows are laid out, the dialog's window takes the calendar's width (its rows are added after the
 * window was sized) and the listener goes.
 */
class BonusCalendarLayoutListener(
    private val calendar: BonusCalendar?,
    private val binding: PopupBonusCalendarBinding,
    private val dialog: BonusCalendarDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.dayRows.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (calendar?.dayList.isNullOrEmpty()) return
        dialog.dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
