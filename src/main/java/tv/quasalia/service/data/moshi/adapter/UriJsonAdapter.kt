/*
 * Converts between an Android Uri and its string form in JSON, parsing with Uri.parse when
 * reading.
 */
package tv.quasalia.service.data.moshi.adapter

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class UriJsonAdapter {
    @FromJson
    fun fromJson(uri: String): Uri {
        return Uri.parse(uri)
    }

    @ToJson
    fun toJson(uri: Uri): String {
        return uri.toString()
    }
}
