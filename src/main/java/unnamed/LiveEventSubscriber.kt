package unnamed

/**
 * Marks a screen that takes live events through its `@EventHandler` methods (LiveBroadcastActivity2:
 * onUserBlock, onUserFollow). No caller names a member of it.
 */
interface LiveEventSubscriber
