package unnamed

// Compose types that the Kotlin files name under invented or shrunk names (branch leaves2).

/** A View that hosts Compose content through its overridden Content(). */
typealias BaseComposeView = androidx.compose.ui.platform.AbstractComposeView
typealias ComposeViewBase = androidx.compose.ui.platform.AbstractComposeView

/** The current Density (`consume(LocalDensity) as u13`). */
typealias u13 = androidx.compose.ui.unit.Density

/** The node-update helpers under another name (setNodeProperty, setKeyHash, applyUpdater, loadPainter). */
typealias Updaters = ImageResourceLoader

/** Snapshot state held by a view (`mutableStateOf(...)`), read and written through its value. */
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
