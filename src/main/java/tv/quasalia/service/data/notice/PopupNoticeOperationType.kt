/*
 * Maps popup operation kinds to integer codes and back.
 */
package tv.quasalia.service.data.notice

enum class PopupNoticeOperationType(val value: Int) {
    ENTRY(1),
    DETAIL(2);

    companion object {
        // Unknown values fall back to DETAIL
        fun fromValue(value: Int): PopupNoticeOperationType {
            // Linear search over the constants: 1 gives ENTRY, 2 gives DETAIL.
            return PopupNoticeOperationType.values().find { it.value == value } ?: DETAIL
        }
    }
}
