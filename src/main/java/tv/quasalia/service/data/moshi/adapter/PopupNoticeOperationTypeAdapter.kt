package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.notice.PopupNoticeOperationType
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue decides what unknown numbers become.
 */
internal class PopupNoticeOperationTypeAdapter {
    @ww4
    fun fromJson(value: Int): PopupNoticeOperationType {
        return PopupNoticeOperationType.fromValue(value)
    }

    @vfc
    fun toJson(type: PopupNoticeOperationType): Int {
        return type.value
    }
}
