package unnamed

/**
 * EventBus events of the wallet: coins or medals were spent. The my page (UserPageFragment)
 * subscribes to both and reloads on its next resume, since its balances changed.
 */
class CoinUsedEvent

class MedalUsedEvent
