package tv.quasalia.android

/**
 * The app's base activity under a second name (see unnamed.BaseActivity).
 */
open class BaseActivity2 : unnamed.BaseActivity()
