/*
 * JSON-decoded event reference with id and title, shared by other settings.
 */
package tv.quasalia.service.data.movie

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleEvent(val id: Long, val title: String)
