package unnamed

import tv.quasalia.service.data.User

/** Listener of UserGridView's cells (LruBucket implements it): a cell's click hands on its user and position. */
interface UserGridListener {
    fun onUserProfileClick(user: User, position: Int)
}
