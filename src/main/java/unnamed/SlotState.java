package unnamed;

/**
 * A state node of a player slot's owner (AnimationHolder.state): apply answers the node that
 * follows when a payload is attached (DispatchTask2 mode 0). No file of the tree shows a node class
 * that comes in.
 */
public abstract class SlotState {
    public abstract SlotState apply(DispatchPayload payload);
}
