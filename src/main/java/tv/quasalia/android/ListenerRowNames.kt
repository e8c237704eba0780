package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User

// Written from their callers (the listener managers' row entries); in no file of the tree.

/** The team member row's callbacks (`LiveTeamMembersDialogListenerManager`). */
class TeamMemberRow {
    interface RankingRowCallbacks {
        var rankingUser: RankingUser
        var row: Int
        fun onUserSelected(data: User)
        fun onRowClicked()
    }
}

/** The team member list's row listener (`TeamMemberListListenerManager`). */
class RankingRowCallbacks {
    interface RowListener {
        var rankingUser: RankingUser
        var row: Int
        fun onUserClick(data: User)
        fun onMoreClick()
    }
}

/** A user's movie row listener (`UserMoviesListenerManager`). */
class MovieRowView {
    interface MovieRowListener {
        var row: Int
        fun onMovieSelected(view: View, data: Movie)
    }
}
