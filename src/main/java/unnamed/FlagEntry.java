/*
 * Holds a code and a fixed enabled flag, plus a level that can change after construction.
 */
package unnamed;

public final class FlagEntry {

    public final int code;
    public final boolean enabled;
    public int level;

    public FlagEntry(int code, boolean enabled, int level) {
        this.code = code;
        this.enabled = enabled;
        this.level = level;
    }
}
