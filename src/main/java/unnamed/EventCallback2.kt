package unnamed

/** A receiver of dispatched events: each event's payload and how many subscribers it goes to (DelegatingEventHandler). */
interface EventCallback2 {
    fun dispatch(eventPayload: EventPayload, subscriberCount: Int)
}
