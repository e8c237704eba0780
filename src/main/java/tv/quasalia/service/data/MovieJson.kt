package tv.quasalia.service.data

import org.json.JSONObject

/** The `Movie(json)` form that TagMovie and ChannelListCallback use for [Movie.fromJson]. */
fun Movie(json: JSONObject): Movie = Movie.fromJson(json)
