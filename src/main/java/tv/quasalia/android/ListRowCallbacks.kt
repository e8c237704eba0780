package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User

// Written from their callers (the listener managers' row entries); in no file of the tree.

/** A follower/follow row's listener (`MyFollowersListenerManager`, `MyFollowsListenerManager`). */
class FollowerRow {
    interface Listener {
        var row: Int
        fun onReset()
        fun onItemClick(data: User)
    }
}

/** A follower/follow ranking row's listener (`MyFollowersListenerManager`, `MyFollowsListenerManager`). */
class FollowerRankingRow {
    interface Listener {
        var rankingUser: RankingUser
        var row: Int
        fun onReset()
        fun onItemClick(data: User)
    }
}

/** My movies' grid row listener (`MyMoviesListenerManager`). */
class MovieGridRow {
    interface Listener {
        var row: Int
        fun onItemClick(view: View, data: Movie)
    }
}

/** My movies' list row listener (`MyMoviesListenerManager`). */
class MovieListRow {
    interface Listener {
        var row: Int
        fun onItemClick(view: View, data: Movie)
    }
}

/** A user's followers row listener (`UserFollowersListenerManager`). */
class UserRowView {
    interface UserRowListener {
        var row: Int
        fun onUserSelected(data: User)
        fun onRecycle()
    }
}

/** A user's followers ranking header row listener (`UserFollowersListenerManager`). */
class HeaderListView {
    interface Listener {
        var row: Int
        var rankingUser: RankingUser
        fun onUserSelected(data: User)
        fun onRecycle()
    }
}

/** The live ranking dialog's team row callback (`LiveRankingDialogListenerManager`). */
class LiveTeamRow {
    interface LiveEventTeamCallback {
        var row: Int
        var event: LiveEvent
        fun onTeamSelected(data: LiveTeam)
    }
}

/** The fan ranking dialog's first place row listener (`LiveFansRankingDialogListenerManager`). */
class FansRankingFirstRow {
    interface Listener {
        var row: Int
        var item: RankingUser
        fun onUserSelected(data: User)
        fun onRecycled()
    }
}

/** The fan ranking dialog's second place row listener (`LiveFansRankingDialogListenerManager`). */
class FansRankingSecondRow {
    interface Listener {
        var row: Int
        var item: RankingUser
        fun onUserSelected(data: User)
        fun onRecycled()
    }
}

/** The fan ranking dialog's third place and lower row listener (`LiveFansRankingDialogListenerManager`). */
class FansRankingThirdRow {
    interface Listener {
        var row: Int
        var item: RankingUser
        fun onUserSelected(data: User)
        fun onRecycled()
    }
}
