/*
 * Converts a PopupNoticeOperationType to and from its JSON integer, reading through fromValue and
 * writing the type's value field.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.notice.PopupNoticeOperationType

internal class PopupNoticeOperationTypeAdapter {
    @FromJson
    fun fromJson(value: Int): PopupNoticeOperationType {
        return PopupNoticeOperationType.fromValue(value)
    }

    @ToJson
    fun toJson(type: PopupNoticeOperationType): Int {
        return type.value
    }
}
