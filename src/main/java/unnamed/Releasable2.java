/*
 * Callback pair with no arguments or results: onReady and onRelease.
 */
package unnamed;

public interface Releasable2 {

    public abstract void onReady();

    public abstract void onRelease();
}
