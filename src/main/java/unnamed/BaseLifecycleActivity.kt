package unnamed

/**
 * The app's base activity under another name (see BaseActivity).
 */
open class BaseLifecycleActivity : BaseActivity()
