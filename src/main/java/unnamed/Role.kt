package unnamed

import tv.quasalia.service.data.groupchat.model.GroupchatUser

/** A group chat member's role, as GroupchatActivity names it (`Role.from` is in its companion). */
typealias Role = GroupchatUser.Role
