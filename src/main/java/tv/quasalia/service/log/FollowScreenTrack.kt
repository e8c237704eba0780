package tv.quasalia.service.log

/**
 * The follow screen was shown (sent on every resume). Has no fields, so only the event name is
 * recorded.
 */
class FollowScreenTrack : BaseLog("view_follow")
