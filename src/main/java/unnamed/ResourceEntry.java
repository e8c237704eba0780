/*
 * Immutable record of a resource's name, priority, source and label set; the set is stored as
 * passed, not copied.
 */
package unnamed;

import java.util.Set;

public final class ResourceEntry
{
    public final int priority;
    public final String name;
    public final String source;
    public final Set labels;
    
    public ResourceEntry(final String name, final int priority, final String source, final Set labels) {
        this.priority = priority;
        this.name = name;
        this.source = source;
        this.labels = labels;
    }
}
