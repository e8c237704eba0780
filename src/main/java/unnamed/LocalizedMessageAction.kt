package unnamed

import tv.quasalia.service.data.LocalizedMessage

/** The collab screen's event that shows a server message (CollabViewModel.sendMessage, CoroutineBlock case 3). */
data class LocalizedMessageAction(@JvmField val message: LocalizedMessage)
