/*
 * Builds an Epoxy list of blocked users from the users loaded so far, whether the last page load
 * failed, and whether the last page has been reached. Each user gets a cell whose background
 * depends on its position, and dividers separate neighbours. The footer is a retry cell, a
 * progress bar or trailing space, depending on the paging flags.
 */
package tv.quasalia.controller

import com.airbnb.epoxy.Typed3EpoxyController
import tv.quasalia.R
import tv.quasalia.service.data.User
import tv.quasalia.util.addSpace
import unnamed.BlockUsersListener
import unnamed.cellDivider
import unnamed.cellPagingError
import unnamed.cellProgressBar
import unnamed.cellUser

class BlockUsersController(private val blockUsersListener: BlockUsersListener) :
    Typed3EpoxyController<List<User>, Boolean, Boolean>() {

    override fun buildModels(users: List<User>, isError: Boolean, isLastPage: Boolean) {
        // An empty list builds no models at all, not even a footer or retry cell.
        if (users.isEmpty()) {
            return
        }

        addSpace(modelCountBuiltSoFar, 7f)

        // Position is found by comparing each user to first() and last() with ==. A user equal to
        // the first or last entry therefore gets that edge's background wherever it appears.
        users.forEach { user ->
            val iconRes = when {
                // A single user passes both checks and gets the top background. Three users on the
                // last page get background, transparent, then bottom.
                user == users.first() && user == users.last() -> {
                    R.drawable.img_pad_pop_background_top
                }
                user == users.first() -> {
                    R.drawable.img_pad_pop_background
                }
                user == users.last() && isLastPage -> {
                    R.drawable.img_pad_pop_background_bottom
                }
                else -> {
                    R.color.transparent
                }
            }

            cellUser {
                id(user.id)
                user(user)
                iconRes(iconRes)
                listener(blockUsersListener)
            }

            if (user != users.last()) {
                cellDivider {
                    // Dividers and footers use the running model count as their id, which grows
                    // with each added model, so these ids stay distinct.
                    id(modelCountBuiltSoFar)
                }
            }
        }

        if (!isLastPage) {
            if (isError) {
                cellPagingError {
                    id(modelCountBuiltSoFar)
                    pagingErrorRetryListener(blockUsersListener)
                }
            } else {
                cellProgressBar {
                    id(modelCountBuiltSoFar)
                }
            }
        } else {
            addSpace(modelCountBuiltSoFar, 7f)
        }
    }
}
