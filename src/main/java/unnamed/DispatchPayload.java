package unnamed;

/** What a player slot's owner hands to its state node and its listeners (DispatchTask2). */
public interface DispatchPayload {
}
