package unnamed

import tv.quasalia.service.data.EventResultGenre
import tv.quasalia.service.data.HomeEventGenre

/**
 * The key a list is put in tab order by (SectionTabs.sortForSection's selector; GenreStatePresenter
 * passes kind 15: a home event genre's kind; ApiResponseCallback kind 4 passes kind 17: an event result genre's kind). Written from its caller: it is in no file of the tree,
 * and no file names its other kinds.
 */
class SortKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        15 -> (item as HomeEventGenre).kind
        17 -> (item as EventResultGenre).kind
        else -> throw IllegalArgumentException("no sort key of kind $kind")
    }
}
