package unnamed

/** Which events a list shows: running, recruiting or finished ones (SectionTabs' tab orders are kept per section and mode). */
enum class EventSection { ONGOING, RECRUITING, FINISHED }

/** The event lists' mode: all events, or the V-Live (vtuber) ones, whose tabs come first. */
enum class EventMode { DEFAULT, VLIVE }

/** A section and a mode: the key of SectionTabs' tab lists. */
data class SectionModeKey(val section: EventSection, val mode: EventMode)

/**
 * Orders items by the position of their tab name ([selector] gives an item's name) in [indexByTab];
 * a name the tab list lacks goes after all known ones, in the list's own order (the sort is stable).
 */
class TabOrderComparator(
    private val indexByTab: Map<*, *>,
    private val selector: (Any?) -> Any?,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = rank(a).compareTo(rank(b))

    private fun rank(item: Any?): Int = (indexByTab[selector(item)] as? Int) ?: Int.MAX_VALUE
}
