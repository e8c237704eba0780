/*
 * Builds a home live listing from a raw JSON object by collecting banners from two arrays, reading
 * a category list and then reading the live entries for each category.
 */
package tv.quasalia.service.data

import org.json.JSONObject
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.util.optStringOrDefault

data class HomeLiveResponse(
    val lives: List<KindLive>,
    val categories: List<Category>,

    val banners: List<LifetimeBanner> = emptyList()
) {
    companion object {

        /**
         * Returns null only for an object with no keys; otherwise it always returns a response,
         * whose lists may be empty.
         */
        fun make(source: JSONObject): HomeLiveResponse? {
            if (source.length() == 0) {
                return null
            }

            // Entries from "banners" come first, followed by "event_banners"; elements that are
            // not objects are skipped in both arrays.
            val banners = mutableListOf<LifetimeBanner>()
            source.optJSONArray("banners")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let { o -> LifetimeBanner(o) }
                }
            }?.let { banners.addAll(it) }

            source.optJSONArray("event_banners")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let { o -> LifetimeBanner(o) }
                }
            }?.let { banners.addAll(it) }

            // A categories array that is absent, empty or has no object elements yields null here,
            // so the fallback below applies.
            val categoriesSource = source.optJSONArray("categories")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let { o -> Category(o) }
                }
            }?.takeUnless { it.isEmpty() }

            // The fallback is one category whose kind is "lives", so the lives are then read from
            // the top-level "lives" array.
            val categories = categoriesSource ?: listOf(Category("lives", "人気"))

            // Each category's kind names a top-level array; for example, categories A and B with 2
            // and 3 objects give 5 entries, indexed 0–1 for A then 0–2 for B.
            return HomeLiveResponse(
                lives = categories.flatMap { category ->
                    source.optJSONArray(category.kind).mapEachObjectIndexed { index, o ->
                        KindLive(
                            index = index,
                            kind = category.kind,
                            live = Live(o)
                        )
                    }
                },
                categories = categories,
                banners = banners
            )
        }
    }

    data class KindLive(
        val index: Int,

        val kind: String,

        val live: Live
    )

    data class Category constructor(
        val kind: String,
        val name: String
    ) {
        constructor(source: JSONObject) : this(
            kind = source.optStringOrDefault("kind", ""),
            name = source.optStringOrDefault("name", "")
        )
    }
}
