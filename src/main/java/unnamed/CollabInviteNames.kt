package unnamed

import androidx.compose.runtime.Composer
import tv.quasalia.service.data.collab.CollabErrorResponse
import tv.quasalia.service.data.collab.CollabUser
import tv.quasalia.service.data.collab.CollabUsers

/**
 * One user list of the collab screen (CollabViewModel): the users (null until they load, or after
 * a failure) and whether a load runs.
 */
data class InviteUsers(@JvmField val users: CollabUsers?, @JvmField val isLoading: Boolean) {
    /** isLoading at its default (false); [defaults] is the callers' mask of the arguments left out. */
    constructor(users: CollabUsers?, defaults: Int) : this(users, false)
}

/**
 * The collab screen's state (CollabViewModel.state): the inviters' list with the server's answer
 * for an empty one, the invitable users, the battle-invitable users with theirs, and two flags.
 */
data class InviteData(
    @JvmField val primaryUsers: InviteUsers,
    @JvmField val response: CollabErrorResponse?,
    @JvmField val secondaryUsers: InviteUsers,
    @JvmField val tertiaryUsers: InviteUsers,
    @JvmField val errorResponse: CollabErrorResponse?,
    @JvmField val hasFriend: Boolean,
    @JvmField val isBattle: Boolean,
) {
    companion object {
        /**
         * The Java callers' copy: each bit set in [keep] (bit 0 for primaryUsers ... bit 6 for
         * isBattle) keeps the field of [data] and ignores the argument given for it.
         */
        @JvmStatic
        fun copy(
            data: InviteData,
            primaryUsers: InviteUsers?,
            response: CollabErrorResponse?,
            secondaryUsers: InviteUsers?,
            tertiaryUsers: InviteUsers?,
            errorResponse: CollabErrorResponse?,
            hasFriend: Boolean,
            isBattle: Boolean,
            keep: Int,
        ): InviteData = InviteData(
            if (keep and 1 != 0) data.primaryUsers else primaryUsers!!,
            if (keep and 2 != 0) data.response else response,
            if (keep and 4 != 0) data.secondaryUsers else secondaryUsers!!,
            if (keep and 8 != 0) data.tertiaryUsers else tertiaryUsers!!,
            if (keep and 16 != 0) data.errorResponse else errorResponse,
            if (keep and 32 != 0) data.hasFriend else hasFriend,
            if (keep and 64 != 0) data.isBattle else isBattle,
        )
    }
}

/** Whose list the collab screen's invite tab shows: the users who invited this streamer, or battle partners to invite. */
enum class InviterRole { Inviter, LiveBattleInvitableUser }

/** What the invite tab is given (FanclubChatController.ProvideInviteInfo): the two flags and the role. */
data class InviteInfo(
    @JvmField val hasFriend: Boolean,
    @JvmField val isBattle: Boolean,
    @JvmField val role: InviterRole,
)

/** The invitable users' list as CollabUsersContent shows it; an empty list shows the server's title and message. */
data class InviteResult(
    override val users: CollabUsers?,
    override val isLoading: Boolean,
    @JvmField val title: tv.quasalia.service.data.LocalizedMessage?,
    @JvmField val message: tv.quasalia.service.data.LocalizedMessage?,
) : CollabUsersState {
    override fun getTitle(composer: Composer): String = title?.getLocalizedMessage() ?: ""

    override fun getMessage(composer: Composer): String = message?.getLocalizedMessage() ?: ""
}

/** The battle-invitable users' list as CollabUsersContent shows it; an empty list shows the server's title and message. */
data class InviteErrorResult(
    override val users: CollabUsers?,
    override val isLoading: Boolean,
    @JvmField val title: tv.quasalia.service.data.LocalizedMessage?,
    @JvmField val message: tv.quasalia.service.data.LocalizedMessage?,
) : CollabUsersState {
    override fun getTitle(composer: Composer): String = title?.getLocalizedMessage() ?: ""

    override fun getMessage(composer: Composer): String = message?.getLocalizedMessage() ?: ""
}

/** Sent on the collab screen's events by the screen's own action (DispatchingFunction kind 18, CollabFetchCoroutine's last mode). */
object CollabEvent

/** Sent on the collab screen's events for a user's row (CollabActionCoroutine's last slot): the screen opens that user. */
data class ItemEvent(@JvmField val user: CollabUser)
