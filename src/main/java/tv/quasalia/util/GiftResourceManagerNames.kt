package tv.quasalia.util

/** GiftResourceManager.getInstance() under the property name the gift classes read. */
val GiftResourceManager.Companion.instance: GiftResourceManager get() = GiftResourceManager.getInstance()
