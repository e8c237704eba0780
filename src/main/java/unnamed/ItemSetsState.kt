package unnamed

import tv.quasalia.service.data.ItemSet

/**
 * The broadcaster's item sets (the counts the live start answers with) and the end time of the
 * live's event (Long.MAX_VALUE while no event end is known), as LiveBroadcastViewModel holds them
 * in one state flow.
 */
data class ItemSetsState(val itemSets: List<ItemSet>, val eventEnd: Long) {
    companion object {
        /**
         * A copy in the callers' form: bit 1 of [mask] keeps the state's item sets, bit 2 its
         * event end (LiveStartCallback writes one of the two at a time).
         */
        @JvmStatic
        fun copy(state: ItemSetsState, itemSets: List<ItemSet>?, eventEnd: Long, mask: Int): ItemSetsState =
            state.copy(
                itemSets = if (mask and 1 != 0) state.itemSets else itemSets!!,
                eventEnd = if (mask and 2 != 0) state.eventEnd else eventEnd
            )
    }
}
