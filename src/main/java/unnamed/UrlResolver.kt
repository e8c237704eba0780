package unnamed

import android.net.Uri

/** Resolves a bound URL (a member of UrlBindingLambda's pair) into its Uri; no URL gives null. */
object UrlResolver {
    fun resolve(url: Any?): Any? = url?.let { Uri.parse(it.toString()) }
}
