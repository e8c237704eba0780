/*
 * Routes "m" links shaped tag/<number>, optionally followed by first, to the hashtag movie list.
 * isRoutable checks that path shape, and fetchIntentFromUrl reads the same segments again. It then
 * builds the entrance and list intents and launches them together as one task stack.
 */
package tv.quasalia.util

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.service.data.Tag
import tv.quasalia.android.EntranceActivity.Page as PageTo

internal class HashTagRoute : UrlRoutingManager.Terminatable {

    override val activityClass = HashTagMovieListActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host) && with(scheme.paths) {
        // For tag/12 every check passes. For a bare tag the size check fails first, so this[1] is
        // never read.
        size > 1 && "tag" == this[0] && NumberUtils.hasNumber(this[1] as String)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        val id = (scheme.paths[1] as String).toInt()

        // The entrance screen sits below the tag list in the back stack
        val entrance = EntranceActivity.createEntranceIntent(from, pageTo = PageTo.MOVIE)

        // Only a third segment equal to first turns this on: tag/12/first gives true, while tag/12
        // gives false.
        val shouldShowFirstMovie = scheme.paths.size > 2 && "first" == scheme.paths[2]

        val hashTagMovie = Intent(from, HashTagMovieListActivity::class.java).apply {
            putExtra("keyTag", Tag(id, ""))
            putExtra("keyShouldShowFirstMovie", shouldShowFirstMovie)
        }

        // Both screens start here with the list on top, so this route does not pass an intent to
        // the callback.
        TaskStackBuilder.create(from)
                .addNextIntent(entrance)
                .addNextIntent(hashTagMovie)
                .startActivities()
    }

    private companion object {
        private const val INTERNAL_HOST = "m"
    }
}
