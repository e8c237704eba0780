package unnamed

// Kotlin names of library types that the Kotlin files use under shrunk names (branch leaves2).

/** kotlin.Pair under its shrunk name (`MovieEvent(a, b)`, `.first`, `.second`). */
typealias MovieEvent = Pair<Any?, Any?>

/** RecyclerView.State under its shrunk name (layout managers' and decorations' `state`). */
typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State

/** A flow under its shrunk name (Java files name kotlinx.coroutines.flow.Flow itself). */
typealias FlowCollectable = kotlinx.coroutines.flow.Flow<Any?>
