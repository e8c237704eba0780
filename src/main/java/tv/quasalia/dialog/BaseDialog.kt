package tv.quasalia.dialog

/** The app's base dialog under the name this package's dialogs extend (ReviewNavigationDialog). */
typealias BaseDialog = unnamed.BaseDialogFragment
