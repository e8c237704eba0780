package unnamed

// Compose types that the Kotlin files name under invented or shrunk names (branch leaves2).

/** A View that hosts Compose content through its overridden Content(). */
typealias BaseComposeView = androidx.compose.ui.platform.AbstractComposeView
typealias ComposeViewBase = androidx.compose.ui.platform.AbstractComposeView
