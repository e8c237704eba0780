/*
 * Holds an item list, start and end times initialised to 0, and a fixed capacity of 5.
 */
package unnamed;

import java.util.ArrayList;

public final class SlidingWindow {
    public final ArrayList items = new ArrayList();
    public long startTime = 0;
    public long endTime = 0;

    public final int capacity = 5;
}
