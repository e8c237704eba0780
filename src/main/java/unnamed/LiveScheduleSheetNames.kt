package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.android.LiveScheduleEditActivity
import tv.quasalia.android.R
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive

/*
 * The live schedule start-time sheet's names (LiveScheduleBottomSheet), written from its callers and the
 * merged holders in their plainest working form (the holders stay out for their other kinds): the picks
 * are ReferenceDispatcher kinds 5-7 (bound to the view model), the confirm DeferredActionRunner kind 23
 * handing the start to SwitchCallback kind 11, the close TimeRangeProvider kind 1.
 */

/** ReferenceDispatcher's `selection`: the view model's selected slot. */
@Suppress("UNCHECKED_CAST")
val TimeSlotViewModel.selection: MutableStateFlow<CalendarSlot>
    get() = selectedSlotState as MutableStateFlow<CalendarSlot>

/** ReferenceDispatcher's `options`: the dates, the selected date's hours and the selected hour's minutes. */
@Suppress("UNCHECKED_CAST")
val TimeSlotViewModel.options: MutableStateFlow<TimeSlotOptions>
    get() = slotOptionsState as MutableStateFlow<TimeSlotOptions>

/**
 * ReferenceDispatcher kind 5: a date with no hours changes nothing; otherwise the hour, then the minute,
 * is kept while still offered, else the first; the selection is written before the options.
 */
@Suppress("UNCHECKED_CAST")
fun TimeSlotViewModel.selectDate(date: LocalDate) {
    val hours = slotTable.hoursOf(date) as List<Int>
    if (hours.isEmpty()) return
    val current = selection.value
    val hour = if (current.hour in hours) current.hour else hours.first()
    val minutes = slotTable.minutesOf(date, hour) as List<Int>
    if (minutes.isEmpty()) return
    val minute = if (current.minute in minutes) current.minute else minutes.first()
    selection.value = CalendarSlot(date, hour, minute)
    options.value = TimeSlotOptions(options.value.dates, hours, minutes)
}

/** ReferenceDispatcher kind 6: the date is kept; an hour with no minutes changes nothing. */
@Suppress("UNCHECKED_CAST")
fun TimeSlotViewModel.selectHour(hour: Int) {
    val current = selection.value
    val minutes = slotTable.minutesOf(current.date, hour) as List<Int>
    if (minutes.isEmpty()) return
    val minute = if (current.minute in minutes) current.minute else minutes.first()
    selection.value = CalendarSlot(current.date, hour, minute)
    options.value = TimeSlotOptions(options.value.dates, options.value.hours, minutes)
}

/** ReferenceDispatcher kind 7: only the minute is replaced. */
fun TimeSlotViewModel.selectMinute(minute: Int) {
    val current = selection.value
    selection.value = CalendarSlot(current.date, current.hour, minute)
}

/** DeferredActionRunner kind 23: the selected slot, in the view model's zone, as epoch milliseconds. */
fun confirmSlot(onConfirm: (Long) -> Unit, viewModel: TimeSlotViewModel) {
    val slot = viewModel.selection.value
    onConfirm(slot.date.atTime(slot.hour, slot.minute).atZone(viewModel.zone).toInstant().toEpochMilli())
}

/**
 * SwitchCallback kind 11: while the sheet and its activity are alive, the start goes into the edit
 * screen's schedule and its start-time row (the first of the parent fragment and activity that is a
 * ScheduleStartListener); the sheet is dismissed in every case.
 */
fun LiveScheduleBottomSheet.applyStart(start: Long) {
    val activity = activity
    if (isAlive && activity != null && activity.isActive) {
        val listener = listOfNotNull(parentFragment, activity).filterIsInstance<ScheduleStartListener>().firstOrNull()
        if (listener != null) {
            val editActivity = listener as LiveScheduleEditActivity
            editActivity.getLiveSchedule()?.start = start
            editActivity.binding.startTimeText.setText(NumberUtils.formatLiveScheduleWithTilde(start))
        }
    }
    dismissSafely()
}

/** The sheet's content (in no file of the tree): close, the date, hour and minute choices, and the confirm. */
@Composable
fun LiveScheduleBottomSheet.Content(viewModel: TimeSlotViewModel) {
    val options by viewModel.options.collectAsState()
    val selected by viewModel.selection.collectAsState()
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.live_schedule_sheet_title), Modifier.weight(1f))
            // The close: TimeRangeProvider kind 1 dismisses the sheet.
            Text(stringResource(R.string.live_schedule_sheet_close), Modifier.clickable { TimeRangeProvider(this@Content, 1).invoke() }.padding(8.dp))
        }
        val dateFormat = DateTimeFormatter.ofPattern("M/d (E)")
        Choices(options.dates as List<LocalDate>, selected.date, { it.format(dateFormat) }, viewModel::selectDate)
        val hourLabel = stringResource(R.string.live_schedule_sheet_hour)
        Choices(options.hours as List<Int>, selected.hour, { hourLabel.format(it) }, viewModel::selectHour)
        val minuteLabel = stringResource(R.string.live_schedule_sheet_minute)
        Choices(options.minutes as List<Int>, selected.minute, { minuteLabel.format(it) }, viewModel::selectMinute)
        Button({ confirmSlot(::applyStart, viewModel) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.general_button_ok))
        }
    }
}

/** One row of choices; the selected one is marked. */
@Composable
private fun <T> Choices(values: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
        for (value in values) {
            val marked = value == selected
            Text(
                label(value),
                Modifier.selectable(marked) { onSelect(value) }
                    .background(if (marked) Color.LightGray else Color.Transparent).padding(8.dp),
            )
        }
    }
}
