package unnamed

/** The web page's binding (WebActivity): kind 2 of the merged view binding EventLiveBinding. */
typealias ActivityWebBinding = EventLiveBinding
