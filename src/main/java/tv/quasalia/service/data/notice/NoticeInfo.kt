package tv.quasalia.service.data.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of notices. Parsed with NoticeSeverityAdapter (severity as its int value) and
 * NoticeExtraInfoJsonAdapter (extra_info as OnlyText or WithThumbnail).
 */
@JsonClass(generateAdapter = true)
data class NoticeInfo(
    @Json(name = "notices") val noticeList: List<Notice> = emptyList(),
    val cursor: String = "",
    @Json(name = "viewed_at") val viewedAt: Long? = null,
) {
    /** The notices of this page, in the order given. */
    val items: List<Notice> get() = noticeList

    @JsonClass(generateAdapter = true)
    data class Notice(
        private val id: String,
        private val text: String = "",
        private val severity: Severity = Severity.Normal,
        private val users: List<User> = emptyList(),
        @Json(name = "collapsed_user_count") private val collapsedUserCount: Int? = null,
        @Json(name = "object_icon") private val objectIcon: String? = null,
        @Json(name = "extra_info") private val extraInfo: ExtraInfo? = null,
        private val updated: Long = 0L,
        private val end: Long? = null,
        @Json(name = "is_new") private val isNew: Boolean = false,
        private val link: String? = null,
    ) {
        fun getId(): String = id

        fun getNoticeText(): String = text

        fun getSeverity(): Severity = severity

        fun getUsers(): List<User> = users

        /** How many more users the notice stands for than it lists, or null. */
        fun getCollapsedUserCount(): Int? = collapsedUserCount

        fun getObjectIcon(): String? = objectIcon

        fun getExtraInfo(): ExtraInfo? = extraInfo

        fun getUpdated(): Long = updated

        fun getEnd(): Long? = end

        /** True while the notice is unread. */
        fun isNew(): Boolean = isNew

        /** Where a tap on the notice leads, or null. */
        fun getLink(): String? = link

        @JsonClass(generateAdapter = true)
        data class User(
            val id: String,
            @Json(name = "profile_image_url") val profileImageUrl: String? = null,
        )

        enum class Severity(val value: Int) {
            Normal(0),
            Urgent(1);

            companion object {
                /** Unknown numbers are read as Normal. */
                fun fromValue(value: Int): Severity = entries.firstOrNull { it.value == value } ?: Normal
            }
        }

        /** The line under a notice: text alone, or text with a thumbnail and an optional icon. */
        sealed class ExtraInfo {
            abstract val text: String

            data class OnlyText(override val text: String) : ExtraInfo()

            data class WithThumbnail(
                val thumbnailUrl: String,
                override val text: String,
                val objectIconUrl: String?,
            ) : ExtraInfo()
        }
    }
}
