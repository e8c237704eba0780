package unnamed;

/**
 * Something that updates later from a posted DeferredActionRunnable: kind 0 asks for a plain
 * update, the other kind sets forceUpdate first, so that this update runs even when nothing changed.
 */
public abstract class UpdateScheduler {
    public boolean forceUpdate;

    public abstract void update();
}
