package unnamed

import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo

/*
 * The collab flows' value maps that FlowMapCollector (left out: its DataStore and paging kinds reach
 * library-private members) held for the collab screen, under plain names; the bodies are its kinds'.
 */

/**
 * The collab invite screen's derived states over its InviteData (StateProvider kinds 3 to 6): 3 the
 * invite tab's info, 4 the invitable users with the answer's message, 5 the inviters, 6 the
 * battle-invitable users with the error answer's message.
 */
class InviteStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val inviteData = value as InviteData
        when (kind) {
            3 -> {
                // The role is Inviter whenever an error response is present, even if the other
                // fields are set.
                val role = if (inviteData.errorResponse != null) InviterRole.Inviter else InviterRole.LiveBattleInvitableUser
                downstream.emit(InviteInfo(inviteData.hasFriend, inviteData.isBattle, role))
            }
            4 -> {
                val state = inviteData.primaryUsers
                val response = inviteData.response
                downstream.emit(InviteResult(state.users, state.isLoading, response?.title, response?.message))
            }
            5 -> {
                val state = inviteData.secondaryUsers
                downstream.emit(CollabInvitersUiState(state.users, state.isLoading))
            }
            else -> {
                val state = inviteData.tertiaryUsers
                val errorResponse = inviteData.errorResponse
                downstream.emit(InviteErrorResult(state.users, state.isLoading, errorResponse?.title, errorResponse?.message))
            }
        }
    }
}

/**
 * The collab state's maps (SwitchingFlow modes 0 to 4, FlowMapCollector's kinds): 5 the remote
 * collab's identity, 6 its status, 7 whether there is one, 28 the list (null as empty), 29 whether
 * the list is null.
 */
class CollabFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> downstream.emit((value as CollabLiveRemoteInfo?)?.toIdentity())
            6 -> downstream.emit((value as CollabLiveRemoteInfo?)?.toStatus())
            7 -> downstream.emit((value as CollabLiveRemoteInfo?) != null)
            28 -> downstream.emit((value as List<*>?) ?: emptyList<Any>())
            else -> downstream.emit((value as List<*>?) == null)
        }
    }
}
