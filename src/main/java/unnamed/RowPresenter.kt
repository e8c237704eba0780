package unnamed

/**
 * One row kind of an event's details list (EventDetailsItems' delegates, LiveEventPresenter): the row
 * it shows, paused and resumed with the list that hosts it.
 */
interface RowPresenter : StateObserver {
    fun onPause()
    fun onResume()
}
