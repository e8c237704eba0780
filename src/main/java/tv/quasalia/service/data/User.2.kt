package tv.quasalia.service.data

import org.json.JSONObject

internal fun JSONObject.optString(key: String): String? {
    // An empty value, including the empty string returned for a missing key, becomes null.
    return optString(key).run { if (isNotEmpty()) this else null }
}

/**
 * Returns the value of the first key that is non-empty, tried in argument order; null when all are
 * missing or empty.
 */
internal fun JSONObject.optStrings(vararg keys: String): String? {
    for (key in keys) {
        val result = optString(key)

        if (result.isNullOrEmpty()) {
            continue
        } else {
            return result
        }
    }

    return null
}
