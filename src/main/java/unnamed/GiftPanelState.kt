package unnamed

import tv.quasalia.service.data.LiveTarget

/**
 * The broadcast setup form's state that GiftViewModel keeps (its target and the gift list's load
 * state change it): whether the form shows, the start button's state, the title, the chosen
 * event, whether events are loading, the pending count the button shows, the targets to choose
 * from, whether their list is open, the chosen target, whether a start is being sent, and whether
 * an event can be added.
 */
data class GiftPanelState(
    val visible: Boolean,
    val buttonState: GiftLoadState,
    val title: String,
    val event: Any?,
    val eventsLoading: Boolean,
    val pendingCount: Int,
    val targets: List<*>,
    val targetListExpanded: Boolean,
    val target: LiveTarget,
    val submitting: Boolean,
    val showAddEvent: Boolean,
) {
    companion object {
        /**
         * A copy with the given fields; a set bit of [mask] keeps that field (bit 1 the button
         * state ... bit 10 showAddEvent; bit 0, visible, is always kept).
         */
        @JvmStatic
        fun copy(
            state: GiftPanelState, buttonState: GiftLoadState?, title: String?, event: Any?, eventsLoading: Boolean,
            pendingCount: Int, targets: List<*>?, targetListExpanded: Boolean, target: LiveTarget?, submitting: Boolean,
            showAddEvent: Boolean, mask: Int,
        ): GiftPanelState = GiftPanelState(
            state.visible,
            if (mask and 2 != 0 || buttonState == null) state.buttonState else buttonState,
            if (mask and 4 != 0 || title == null) state.title else title,
            if (mask and 8 != 0) state.event else event,
            if (mask and 16 != 0) state.eventsLoading else eventsLoading,
            if (mask and 32 != 0) state.pendingCount else pendingCount,
            if (mask and 64 != 0 || targets == null) state.targets else targets,
            if (mask and 128 != 0) state.targetListExpanded else targetListExpanded,
            if (mask and 256 != 0 || target == null) state.target else target,
            if (mask and 512 != 0) state.submitting else submitting,
            if (mask and 1024 != 0) state.showAddEvent else showAddEvent,
        )
    }
}
