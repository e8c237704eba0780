/*
 * Immutable holder of five boolean preferences; change values through copy().
 */
package tv.quasalia.service.data

data class LocalSettings(
    val pushLiveSchedule: Boolean,
    val pushGroupchat: Boolean,
    val omitGiftConfirm: Boolean,
    val audioPreset: Boolean,
    val livePip: Boolean
)
