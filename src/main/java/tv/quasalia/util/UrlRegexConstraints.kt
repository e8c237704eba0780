/*
 * Turns a deep-link string into live-archive player parameters, or null when the prefix, path or
 * ids don't fit.
 */
package tv.quasalia.util

import java.util.regex.Pattern
import tv.quasalia.service.data.livearchive.TransitionLiveArchiveInfo

// Parses "u/<id>/live_archive/<id>[?time_millis=<ms>]" after a known scheme prefix; time defaults to 0.
fun String.extractLiveArchivePlayerParams(): TransitionLiveArchiveInfo? {
    val prefix = listOf("https://quasalia.tv/", "quasalia://").firstOrNull { this.startsWith(it) } ?: return null
    val target = this.removePrefix(prefix)
    val pattern = Pattern.compile("u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?")
    // find() also accepts a match inside longer text; "u/5/live_archive/9?time_millis=300" yields
    // 5, 9, 300.
    val matchResult = pattern.toRegex().find(target) ?: return null
    // An absent time group comes back as an empty string.
    val (_, accountId, transactionId, timestamp) = matchResult.groupValues
    // Ids too large for Long return null, while an oversized time falls back to 0.
    return TransitionLiveArchiveInfo(
        accountId.toLongOrNull() ?: return null,
        transactionId.toLongOrNull() ?: return null,
        timestamp.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: 0L,
    )
}
