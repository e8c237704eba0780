package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/** The listeners NetworkMonitor tells when the default network's state changes (NetworkCallbackImpl runs each). */
class ListenerSet : CopyOnWriteArraySet<Runnable>()
