package unnamed

import androidx.lifecycle.MutableLiveData

/*
 * The paging subscription role of SessionDataSource (subscribeTo), in no file of the tree: a pager
 * whose subscriptions registry hands each published value to the subscribers of its load event.
 */

/** A subscriber of a pager's load events; [onEvent] receives each value published to it. */
fun interface PagingEvent {
    fun onEvent(value: Any?)
}

/** A subscriber that follows one load event of the pager (the key it is registered under). */
interface PagingLoadEvent : PagingEvent

/** A pager: its [subscriptions] hold the registry its subscribers join. */
class PagingViewModel2 {
    @JvmField
    val subscriptions = MutableLiveData<Registry>(Registry())
}

/** Subscribers by the load event they follow; [publish] hands a value to each of that event's subscribers. */
class Registry {
    private val subscribers = LinkedHashMap<PagingLoadEvent?, MutableList<(Any?) -> Any?>>()

    fun subscribe(event: PagingLoadEvent?, callback: (Any?) -> Any?) {
        synchronized(subscribers) { subscribers.getOrPut(event) { ArrayList() }.add(callback) }
    }

    fun publish(event: PagingLoadEvent?, value: Any?) {
        val callbacks = synchronized(subscribers) { subscribers[event]?.toList() }.orEmpty()
        callbacks.forEach { it(value) }
    }
}

/** The subscription callback (R8's merged callback, kind 6): a published value goes to [subscriber]. */
fun IndexedCallback(subscriber: PagingEvent, kind: Int): (Any?) -> Any? = { value ->
    subscriber.onEvent(value)
    Unit
}
