package unnamed;

/**
 * The listener that SocialConnectButton.setOnStateChangeListener takes. The button hands its
 * connection changes to a KindChangeHandler (it casts the listener to it), so this type carries no
 * members of its own.
 */
public interface StateChangeListener {
}
