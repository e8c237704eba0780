package unnamed;

/**
 * Written from its caller RunningState (in no file of the tree): the base of the game states RunningState ("Running(gameRoom=...)") is one of; no member is called on it.
 */
public abstract class GameStateBase {
}
