package unnamed

/** LiveBroadcastActivity2's name of the broadcast layout's binding (written from its callers; in no file of the tree). */
typealias ActivityLiveBroadcastBinding = LiveBroadcastBindingBase
