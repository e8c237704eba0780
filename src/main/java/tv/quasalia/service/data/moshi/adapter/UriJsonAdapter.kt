package tv.quasalia.service.data.moshi.adapter

import android.net.Uri
import unnamed.vfc
import unnamed.ww4

/**
 * Uri.parse does not validate, so malformed strings still decode.
 */
internal class UriJsonAdapter {
    @ww4
    fun fromJson(uri: String): Uri {
        return Uri.parse(uri)
    }

    @vfc
    fun toJson(uri: Uri): String {
        return uri.toString()
    }
}
