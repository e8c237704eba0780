/*
 * Turns the live schedule screen's LiveData updates into list items and refresh state. On success,
 * schedule entries are flattened from each JSON schedule and a date header is inserted wherever
 * the end-time year-month changes. The header check also looks at the list's current last item, so
 * that a loaded-more page continues the previous one. Each path then either ends the load-more
 * state or updates the header scroll flags and the refresh indicator.
 */
package unnamed

import androidx.lifecycle.Observer
import org.json.JSONObject
import tv.quasalia.android.LiveScheduleActivity
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.showErrorToast

/**
 * Observer of the live schedule screen. Type 0 handles the loaded schedule JSON, type 1 handles a load error.
 */
class LiveScheduleChangeListener private constructor(
        private val type: Int,
        private val activity: LiveScheduleActivity,
        private val holder: MultiTypeHolder,
        private val isLoadMore: Boolean
) : Observer<Any?> {

    /**
     * Both public constructors take the same parameter types, and only their order tells them
     * apart: this order builds the error observer (type 1).
     */
    constructor(activity: LiveScheduleActivity, holder: MultiTypeHolder, isLoadMore: Boolean) :
            this(1, activity, holder, isLoadMore)

    /**
     * This order, with isLoadMore before holder, builds the success observer (type 0).
     */
    constructor(activity: LiveScheduleActivity, isLoadMore: Boolean, holder: MultiTypeHolder) :
            this(0, activity, holder, isLoadMore)

    /**
     * Any type other than 0 takes the error branch.
     */
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                // A null response is treated as empty and resets the holder below, rather than as
                // an error.
                val json = response as JSONObject?
                if (json != null) {
                    activity.binding.let { binding ->
                        val liveScheduleListAsPair = binding.scheduleList.let { listView ->
                            val schedules: MutableList<ListItem> = mutableListOf()

                            // Non-object array entries are dropped by optJSONObject, and a missing
                            // "start" becomes -1 before it is passed to LiveSchedule.toList.
                            json.optJSONArray("schedules")?.let { scheduleArray ->
                                val range = 0..<scheduleArray.length()
                                range.mapNotNull(scheduleArray::optJSONObject).also {
                                    it.forEach { schedule ->
                                        val scheduleList = LiveSchedule.toList(
                                                schedule.optJSONArray("users"),
                                                schedule.optLong("start", -1L),
                                        )
                                        schedules.addAll(
                                                elements = scheduleList.mapNotNull {
                                                    ListItem(
                                                            ScheduleViewType.POPULAR,
                                                            it,
                                                    )
                                                },
                                        )
                                    }
                                }
                            }

                            // The cursor is updated even when no schedules were parsed; a missing
                            // "next" sets it to -1.
                            listView.setCursor(json.optLong("next", -1))

                            val liveSchedules = mutableListOf<ListItem>()

                            if (schedules.isEmpty()) {
                                Pair(liveSchedules, listView)
                            } else {
                                // A header is needed before the first new entry unless the list
                                // already ends with a schedule entry of the same year-month.
                                if (
                                        listView.itemCount != 0 &&
                                        (listView.getLastData() as ListItem).viewData == ScheduleViewType.POPULAR
                                ) {
                                    // The list's last item is a schedule entry of the same view
                                    // type, so its data is read as a LiveSchedule.
                                    val lastSchedule = (listView.getLastData() as ListItem).data as LiveSchedule
                                    val firstSchedule = schedules[0].data as LiveSchedule

                                    ifNotNull(lastSchedule, firstSchedule) { previousSchedule, currentSchedule ->
                                        if (previousSchedule.getEndTimeYearMonth() != currentSchedule.getEndTimeYearMonth()) {
                                            liveSchedules += listView.buildDateHeader(currentSchedule)
                                        }
                                    }
                                } else {
                                    // If the list is empty or ends with another kind of item, the
                                    // page always starts with a header.
                                    liveSchedules += listView.buildDateHeader(schedules[0].data as LiveSchedule)
                                }

                                // For example, with new entries A and B in January and C in
                                // February on an empty list, the result is header, A, B, header,
                                // C. If the list already ended with a January entry, the result is
                                // A, B, header, C.
                                for ((i, schedule) in schedules.withIndex()) {
                                    if (i != 0) {
                                        val previousSchedule = schedules[i - 1].data as LiveSchedule
                                        val currentSchedule = schedule.data as LiveSchedule

                                        ifNotNull(previousSchedule, currentSchedule) { previousSchedule, currentSchedule ->
                                            if (previousSchedule.getEndTimeYearMonth() != currentSchedule.getEndTimeYearMonth()) {
                                                liveSchedules += listView.buildDateHeader(currentSchedule)
                                            }
                                        }
                                    }
                                    liveSchedules += schedule
                                }

                                Pair(liveSchedules, listView)
                            }
                        }
                        // The holder receives only this response's items, headers included, and
                        // not the whole list.
                        holder.setItems(liveScheduleListAsPair.first)
                        if (isLoadMore) {
                            activity.isLoaded = false
                            activity.updateRefreshState()
                        } else {
                            // Header scrolling and the refresh indicator both depend on whether
                            // the list view still has no data after this update.
                            activity.setHeaderScrollFlags(liveScheduleListAsPair.second.isDataEmpty())
                            binding.refreshLayout.setRefreshing(liveScheduleListAsPair.second.isDataEmpty())
                        }
                    }
                } else {
                    holder.reset()
                    if (isLoadMore) {
                        activity.isLoaded = false
                        activity.updateRefreshState()
                    } else {
                        activity.binding.apply {
                            refreshLayout.setRefreshing(scheduleList.isDataEmpty())
                        }
                    }
                }
            }

            else -> {
                // The error is reported, a string resource is shown as a toast, and the holder is
                // reset before the refresh state is restored, in the same way as on success.
                val errorResponse = response as ApiResponse?
                ErrorReporter.reportNullable(errorResponse?.error, null)
                activity.showErrorToast(2131953286)

                holder.reset()

                if (isLoadMore) {
                    activity.isLoaded = false
                    activity.updateRefreshState()
                } else {
                    activity.binding.let { binding ->
                        activity.setHeaderScrollFlags(binding.scheduleList.isDataEmpty())
                        binding.refreshLayout.setRefreshing(binding.scheduleList.isDataEmpty())
                    }
                }
            }
        }
    }
}
