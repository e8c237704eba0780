package tv.quasalia.widget.gift

/** L1GiftQueue's name for the screen's sprite pool (LiveActivity hands it its GiftObjectPool). */
typealias GiftSpritePool = GiftObjectPool
