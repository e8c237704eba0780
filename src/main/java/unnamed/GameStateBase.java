package unnamed;

/**
 * Written from its caller RunningState (in no file of the tree): the base of the game states RunningState ("Running(gameRoom=...)") is one of,
 * the live game room's states (RoomState: LiveFragmentObserver and LiveBroadcastEventHandler test a RoomState for RunningState).
 */
public abstract class GameStateBase extends RoomState {
}
