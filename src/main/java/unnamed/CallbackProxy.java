package unnamed;

/**
 * Written for EventQueueHolder, whose callbackProxy slot has this type: the object that hands on
 * the holder's queued callbacks. No file calls a member of it, so it declares none.
 */
public interface CallbackProxy {
}
