package unnamed

/**
 * An event of the direct message create/thanks sheet (DirectMessageCreateViewModel's eventChannel): SentMessage is one.
 * The first commit's SentMessage names it DirectMessageItem, which the tree holds as another class (a message row
 * lambda), so it stands here under its own name.
 */
interface DirectMessageCreateEvent
