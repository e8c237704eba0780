/*
 * Base for tasks that carry a timestamp and a paused flag, with start and stop hooks.
 */
package unnamed;

public abstract class TimedTask extends RelationState {

    public long timestamp;
    public boolean paused;

    public abstract void onStart();

    public abstract void onStop();

}
