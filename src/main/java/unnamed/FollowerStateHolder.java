/*
 * Plain holder for a follower state object, a loaded flag and timestamp.
 */
package unnamed;

public final class FollowerStateHolder extends ComposeMedalUiUtils {
    public long lastUpdated;
    public boolean loaded;
    public FollowerStateOwner state;
}
