/*
 * Home live tab view log with the tab's kind string and its index.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewHomeLiveTabLog(
        @field:SerializedName("kind") val kind: String,
        @field:SerializedName("index") val index: Int
) : BaseLog("view_home_live_tab")
