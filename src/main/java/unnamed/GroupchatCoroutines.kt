/*
 * Suspending helpers on DelegatingDensity that follow an item, by id, through host results. Each
 * loop waits for awaitMode(LoadPhase.Main) and then re-reads the item list. When the tracked item
 * has started, tracking switches to whichever item is currently selected, and the loop stops if
 * none is. awaitNextItem and collectWhileAvailable walk from item to item, while awaitPlaybackDone
 * passes timeout ticks to a callback until the item is terminal.
 */
package unnamed

object GroupchatCoroutines {
    /**
     * Equals 1/144, about 0.00694; scaleFor applies it only when limit is 2.
     */
    const val DEFAULT_STEP = 0.125f / 18f

    suspend fun DelegatingDensity.awaitNextItem(actual: Long): AdResult? {
        // Returns null at once unless an item with this id exists and is selected.
        if (host.results.isItemAbsent(actual)) return null

        var current = actual
        var next: AdResult? = null

        while (true) {
            val state = awaitMode(LoadPhase.Main)
            next = state.items.firstOrNull { BroadcastDispatcher.sameId(it.id, current) }
            if (next == null) break
            if (next.hasStarted()) {
                // Follow another item that is still selected, if there is one.
                val selected = state.items.firstOrNull(AdResult::selected) ?: break
                current = selected.id
            } else if (!TimeoutValue.sameAs(next.delayOf(true), 0L)) {
                break
            }
        }

        // Null also covers the id vanishing from the list, and a terminal item is reported the
        // same way.
        if (next == null || next.isTerminal()) return null
        return next
    }

    suspend fun DelegatingDensity.awaitItemOrLast(current: Long): AdResult? {
        if (host.results.isItemAbsent(current)) return null

        val result = host.results.items.firstOrNull { BroadcastDispatcher.sameId(it.id, current) } ?: return null

        val latest = ValueHolder4<AdResult?>()
        val currentItem = ValueHolder4<AdResult?>()
        currentItem.value = result
        val timeout = viewportBounds.timeoutMillis()
        return try {
            val reached = FlagHolder()
            runWithTimeout(timeout, LongPressWaitBlock(reached, currentItem, latest))
            // If the wait block finishes without setting the flag, the result is null; a timeout
            // instead falls back to the latest item seen, or else the starting one.
            if (reached.value) {
                latest.value ?: result
            } else {
                null
            }
        } catch (e: WaitTimeoutException) {
            latest.value ?: result
        }
    }

    suspend fun DelegatingDensity.awaitPlaybackDone(
        current: Long,
        source: ComposeLambdaDispatcher3,
    ): AdResult? {
        if (isItemAbsentAt(current)) return null

        val density = viewportBounds.scale()
        var scale = current
        val height = NestedBitSet(null)

        while (true) {
            val state = awaitMode(LoadPhase.Main)
            val value = state.items.firstOrNull { BroadcastDispatcher.sameId(it.id, scale) }
            if (value == null || value.isTerminal()) {
                break
            }
            if (value.hasStarted()) {
                val selected = state.items.firstOrNull(AdResult::selected) ?: break
                scale = selected.id
            } else {
                // The tick is built from this item's timeout and deadline; only a tick that is not
                // the sentinel below is handed to source.
                val tick = height.scaleFloatPair(value.timeout, density, value.deadline)
                // 9205357640488583168 is the packed "unspecified" sentinel.
                if ((tick and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    source.invoke(value, TimeoutValue(tick))
                    if (value.isTerminal()) {
                        return value
                    }
                    // Bits are cleared after each delivered tick, so the next round starts from an
                    // empty pair.
                    height.bits = 0L
                } else {
                    // With no tick, the loop waits for the Final phase and stops only if the item
                    // has become terminal by then.
                    awaitMode(LoadPhase.Final)
                    if (value.isTerminal()) {
                        break
                    }
                }
            }
        }
        return null
    }

    suspend fun DelegatingDensity.collectWhileAvailable(
        resumeRemaining: Long,
        stepSize: Function1<AdResult, Unit>,
    ): Boolean {
        var value = awaitNextItem(resumeRemaining)
        while (value != null) {
            // Returns true at the first started item, and every item before it goes to stepSize;
            // false means the chain ended in null.
            if (value.hasStarted()) return true
            stepSize.invoke(value)
            value = awaitNextItem(value.id)
        }
        return false
    }

    private fun DelegatingDensity.isItemAbsentAt(current: Long): Boolean = host.results.isItemAbsent(current)

    fun TouchEventState.isItemAbsent(current: Long): Boolean {
        val contentRatio = items.firstOrNull { BroadcastDispatcher.sameId(it.id, current) }
        // True both when the id is missing and when its item is not selected.
        return contentRatio?.selected != true
    }

    fun ScaleProvider.scaleFor(limit: Int): Float {
        val scale = scale()
        // With limit 2, a scale of 2.0 becomes about 0.0139; any other limit returns the scale
        // unchanged.
        if (limit == 2) {
            return scale * DEFAULT_STEP
        }
        return scale
    }
}
