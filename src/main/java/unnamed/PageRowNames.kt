package unnamed

/*
 * The names PageRowHolder (the movie fans ranking's row presenter) uses that no file of the tree
 * holds, written from it.
 */

/**
 * A ranking row's calls (PageRowHolder's overrides): [onStart] and [onStop] when the row is bound
 * and unbound, [seekTo] with the row's user id when the row is tapped.
 */
interface PageRowListener {
    fun onStart()

    fun seekTo(position: Long)

    fun onStop()
}

/**
 * The handler set of the fans ranking page inside a profile sheet (LiveProfileDialogFragment's
 * mb7 kind 0): its rows' presenters open a user's profile on [profileDialog]; null once the sheet is gone.
 */
class PageRowOwner(@JvmField var profileDialog: LiveProfileDialogFragment?)
