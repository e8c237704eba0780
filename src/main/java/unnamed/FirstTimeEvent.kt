package unnamed

/** Posted on the app's event bus once, when the user sends an item for the first time (PurchaseUtils). */
class FirstTimeEvent
