/*
 * Holds a flat, immutable set of boolean feature and notification switches gathered from a
 * RemoteSettings and a LocalSettings. The secondary constructor copies each switch from its source
 * object into the matching primary field, so callers can read them all from one value without
 * knowing which source each came from.
 */
package tv.quasalia.service.data

data class Settings(
        val fanBoardAccessible: Boolean,
        val groupchatAccessible: Boolean,
        val directMessageAccessible: Boolean,
        val pushMovieLike: Boolean,
        val pushMovieComment: Boolean,
        val pushMovieItem: Boolean,
        val pushMoviePublish: Boolean,
        val pushLiveStart: Boolean,
        val liveMessageEnter: Boolean,
        val liveViewingIcon: Boolean,
        val liveViewingIconSettable: Boolean,
        val liveCollab: Boolean,
        val vipBadge: Boolean,
        val homeHistory: Boolean,
        val vLiveMode: Boolean,
        val pushLiveSchedule: Boolean,
        val pushGroupchat: Boolean,
        val omitGiftConfirm: Boolean,
        val audioPreset: Boolean,
        val livePip: Boolean) {

    /**
     * Arguments are positional. The first fifteen come from remoteSettings and the last five from
     * localSettings, matching the primary constructor's field order. Adding or moving a field
     * means changing both lists in the same position, or values land in the wrong switch.
     */
    constructor(remoteSettings: RemoteSettings, localSettings: LocalSettings): this(
            remoteSettings.fanBoardAccessible,
            remoteSettings.groupchatAccessible,
            remoteSettings.directMessageAccessible,
            remoteSettings.pushMovieLike,
            remoteSettings.pushMovieComment,
            remoteSettings.pushMovieItem,
            remoteSettings.pushMoviePublish,
            remoteSettings.pushLiveStart,
            remoteSettings.liveMessageEnter,
            remoteSettings.liveViewingIcon,
            remoteSettings.liveViewingIconSettable,
            remoteSettings.liveCollab,
            remoteSettings.vipBadge,
            remoteSettings.homeHistory,
            remoteSettings.vLiveMode,
            localSettings.pushLiveSchedule,
            localSettings.pushGroupchat,
            localSettings.omitGiftConfirm,
            localSettings.audioPreset,
            localSettings.livePip
    )
}
