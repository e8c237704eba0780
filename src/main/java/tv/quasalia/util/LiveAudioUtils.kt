/*
 * Lists the audio output devices in use and tests whether any of them is a headphone-type device.
 * On Android 13 and later it gathers the devices routed for media, game and unknown usages. If
 * that finds none, or on older releases, it falls back to every output device. Both
 * isHeadphoneConnected overloads use the same device-type check.
 */
package tv.quasalia.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

/**
 * アクティブなオーディオデバイス一覧を取得
 * 特定の文脈（通話記録再生、動画再生など）に限定したい場合、USAGE_* を絞り込む拡張も可能
 */
fun getActiveAudioDevices(context: Context): List<AudioDeviceInfo> = run {
    // A missing service, or one that is not an AudioManager, gives an empty list, so headphone
    // checks then return false.
    val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager // am: AudioManager（Android のオーディオ制御の中枢）
        ?: return emptyList()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val usages = listOf(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build(),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .build(),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_UNKNOWN)
                .build(),
        )
        // A linked set drops devices repeated across usages and keeps them in the order first
        // seen.
        val set = linkedSetOf<AudioDeviceInfo>()
        for (attr in usages) {
            val devices = am.getAudioDevicesForAttributes(attr)
            set.addAll(devices)
        }
        if (set.isNotEmpty()) {
            return set.toList()
        }
    }
    // This is reached on older releases, or when no usage was routed to any device.
    val outputs = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS) // outputs: 出力系の AudioDeviceInfo 一覧（スピーカー、ヘッドホン等）
    outputs.toList()
}

/**
 * 有線/BT ヘッドホンが接続されているか
 */
fun isHeadphoneConnected(context: Context): Boolean {
    val devices =
        getActiveAudioDevices(context)
    if (devices.none { isHeadphoneDevice(it) }) return false
    return true
}

// ヘッドホン系の出力デバイスか
private fun isHeadphoneDevice(device: AudioDeviceInfo): Boolean = when (device.type) {
    AudioDeviceInfo.TYPE_WIRED_HEADSET,
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
    AudioDeviceInfo.TYPE_USB_HEADSET,
    AudioDeviceInfo.TYPE_HEARING_AID,
    AudioDeviceInfo.TYPE_BLE_HEADSET,
    AudioDeviceInfo.TYPE_USB_DEVICE -> true
    else -> false
}

/**
 * デバイス一覧を受け取る isHeadphoneConnected
 * @param devices デバイス一覧
 * @return イヤホンが接続されているかどうかを取得
 */
fun isHeadphoneConnected(devices: List<AudioDeviceInfo>): Boolean {
    return if (devices.isEmpty()) false else devices.any { isHeadphoneDevice(it) }
}
