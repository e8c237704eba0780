package unnamed

/** Marks a dialog that fills the screen (WebViewDialogFragment); the callers use no member of it. */
interface FullscreenDialog
