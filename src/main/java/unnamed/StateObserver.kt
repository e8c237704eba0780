package unnamed

/** Holds a row position that RowPropertyDelegate reads and writes (LiveEventRowController, banner listeners). */
interface StateObserver {
    var row: Int
}
