/*
 * Defines the "select_search_tag" log record, whose search id, tag id, row and summarized values
 * Gson writes under the snake_case keys given by SerializedName.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SelectSearchTagLog(
        @field:SerializedName("search_id") val searchId: String,
        @field:SerializedName("tag_id") val tagId: Long,
        @field:SerializedName("row") val row: Int,
        @field:SerializedName("summarized") val summarized: Int
) : BaseLog("select_search_tag")
