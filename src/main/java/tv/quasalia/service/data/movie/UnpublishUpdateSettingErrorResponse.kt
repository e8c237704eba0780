/*
 * JSON error body listing related events; the list may be absent.
 */
package tv.quasalia.service.data.movie

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UnpublishUpdateSettingErrorResponse(val events: List<SimpleEvent>?)
