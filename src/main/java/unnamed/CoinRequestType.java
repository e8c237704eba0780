/*
 * Four request kinds with no fields or behaviour attached.
 */
package unnamed;

public enum CoinRequestType {
    SEND,
    ASKFOR,
    TURN,
    INVITE,
}
