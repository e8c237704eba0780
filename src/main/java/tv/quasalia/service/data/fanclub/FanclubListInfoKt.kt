/*
 * Converts a JSON array into FanclubListInfo objects in index order, skipping entries that are not
 * JSON objects.
 */
package tv.quasalia.service.data.fanclub

import java.util.ArrayList

import org.json.JSONArray

internal fun JSONArray.createFanclubListInfo(): List<FanclubListInfo> {
    val list = ArrayList<FanclubListInfo>()
    for (i: Int in 0 until this.length()) {
        this.optJSONObject(i)?.let { jsonObject ->
            list.add(
                FanclubListInfo(jsonObject)
            )
        }

    }
    return list
}
