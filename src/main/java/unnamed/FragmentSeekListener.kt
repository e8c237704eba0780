package unnamed

/**
 * The movie page's seek listener (R8 kept it as a plain holder): the page's fragment
 * (MoviePlayerFragment) and the holder of the release action its beginSeek returns
 * (ActionHolder), which MovieSeekControllerConstraintView uses while the user drags.
 */
class FragmentSeekListener(@JvmField val fragment: Any, @JvmField val releaseActionHolder: Any) : OnSeekListener
