package unnamed

/** Repro events of a board post (SwitchCallback2 kind 3 tracks `eventName`). */
sealed class BoardPostEvent(@JvmField val eventName: String)

object BoardCreateEvent : BoardPostEvent("【完了】ファン掲示板の投稿")

object BoardEditEvent : BoardPostEvent("【完了】ファン掲示板の返信")
