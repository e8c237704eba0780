package unnamed

/**
 * The app's base fragment as the files of unnamed name it (see tv.quasalia.android.BaseFragment).
 */
open class BaseFragment : tv.quasalia.android.BaseFragment()
