package tv.quasalia.service.data.directmessage

/**
 * A message is free, billed at an Int price, or a thanks message.
 */
sealed interface DirectMessageType {

    data object Free : DirectMessageType

    data class Billed(val price: Int) : DirectMessageType

    data object Thanks : DirectMessageType

}
