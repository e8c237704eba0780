package unnamed;

/**
 * Written from its readers ResultCallback11 and SwitchRunnable2 kind 25 (in no file of the tree): the
 * result a callback receives (a chat channel event for ChatRoomJoinAction); the shrinker left no
 * members in it.
 */
public interface ResultPayload {
}
