package unnamed;

/**
 * Written from its caller ShowPostMovie (in no file of the tree): the event type ShowPostMovie implements; no member is called on it.
 */
public interface PostEvent {
}
