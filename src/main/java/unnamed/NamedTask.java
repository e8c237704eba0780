/*
 * Abstract named task whose string form is its name. Subclasses supply the duration, the timestamp
 * starts at -1, and the task can refer to a parent group.
 */
package unnamed;

import java.util.Objects;

public abstract class NamedTask {
    public final String name;
    public TaskGroup parent;
    public long timestamp;
    public final boolean enabled;

    public NamedTask(String name, boolean enabled) {
        // A null name fails at construction rather than later when toString returns it.
        Objects.requireNonNull(name);
        this.name = name;
        this.enabled = enabled;
        this.timestamp = -1L;
    }

    public abstract long getDuration();

    @Override
    public final String toString() {
        return this.name;
    }
}
