/*
 * Returns the int-array set that ComposeUtils3.getEmojiConsistencySet() supplies.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> intArraySetOf() {
        return ComposeUtils3.getEmojiConsistencySet();
    }
}
