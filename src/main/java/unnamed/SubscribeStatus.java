/*
 * Five outcomes of whether a subscription is possible and whether purchase is needed.
 */
package unnamed;

public enum SubscribeStatus {
    CANNOT_SUBSCRIBE_UNKNOWN,
    CANNOT_SUBSCRIBE_NO_LEFT,
    CANNOT_SUBSCRIBE_DUPLICATE,
    CAN_SUBSCRIBE_IF_PURCHASE,
    CAN_SUBSCRIBE_WITHOUT_PURCHASE,
}
