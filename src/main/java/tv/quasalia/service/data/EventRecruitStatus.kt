/*
 * Parses the recruit application status from JSON, with a default for each missing field, and
 * derives public values from the private raw fields at construction. The apply code becomes an
 * enum, error status codes become string ids through ApplyExpelledStatus, and a non-null join-now
 * id sets a flag.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.vt1

@JsonClass(generateAdapter = true)
data class EventRecruitStatus(
    private val apply: Int = LiveEventRecruitApplyType.NOT_ELIGIBLE.type,
    @Json(name = "err_statuses") private val errStatuses: List<Int> = emptyList(),
    @Json(name = "banner") val bannerUrl: String = "",
    @Json(name = "link") val webViewUrl: String = "",
    @Json(name = "join_now_event_id") private val joinNowEventId: Int? = null,
) {
    enum class LiveEventRecruitApplyType(val type: Int) {
        APPLY_YET(0),
        APPLIED(1),
        NOT_ELIGIBLE(2);

        companion object {
            /**
             * Any code with no matching entry falls back to NOT_ELIGIBLE, so 5 gives NOT_ELIGIBLE.
             */
            fun fromType(type: Int) = values().firstOrNull { it.type == type } ?: NOT_ELIGIBLE
        }
    }

    val eventApplyType: LiveEventRecruitApplyType = LiveEventRecruitApplyType.fromType(apply)

    /**
     * Codes that ApplyExpelledStatus does not recognise are dropped from the list.
     */
    val errorMessageIds: List<Int> = vt1.g1(errStatuses)
        .mapNotNull { ApplyExpelledStatus.getApplyExpelledStatus(it)?.stringId }

    val isJoinNowEvent: Boolean = joinNowEventId != null
}
