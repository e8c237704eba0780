package tv.quasalia.android

/**
 * The app's base activity as the files of tv.quasalia.android name it (see unnamed.BaseActivity).
 */
open class BaseActivity : unnamed.BaseActivity() {
    interface PlaybackListener : unnamed.BaseActivity.PlaybackListener
}
