package unnamed

/** ItemSetView's name for [ItemSetListener]. */
typealias ItemSetViewListener = ItemSetListener
