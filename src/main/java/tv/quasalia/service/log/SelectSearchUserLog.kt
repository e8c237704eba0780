/*
 * Defines the "select_search_user" log record, which carries the search id, user id, row and
 * summarized values under the annotated JSON keys.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SelectSearchUserLog(
        @field:SerializedName("search_id") val searchId: String,
        @field:SerializedName("user_id") val userId: Long,
        @field:SerializedName("row") val row: Int,
        @field:SerializedName("summarized") val summarized: Int
) : BaseLog("select_search_user")
