/*
 * Request body carrying the chosen DirectMessageBackground under the JSON key design.
 */
package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThanksMessageCreateOption(@Json(name = "design") val backgroundOption: DirectMessageBackground)
