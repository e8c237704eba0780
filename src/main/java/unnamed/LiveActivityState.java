/*
 * Mutable state tied to one BaseLiveActivity, holding a string value and an enabled flag.
 */
package unnamed;

public final class LiveActivityState {
    public final BaseLiveActivity activity;
    public String value;
    public boolean enabled;

    public LiveActivityState(BaseLiveActivity activity) {
        this.activity = activity;
    }
}
