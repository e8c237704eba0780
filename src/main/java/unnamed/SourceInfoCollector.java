/*
 * Gathers entries into a list. On flush, it turns each entry into a string with String.valueOf and
 * hands the array to consume. Entries come from string events and from searchSources, which walks
 * a tree of SourceGroup children looking for one target. createSession returns null, and bindState
 * and dispatch do nothing.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SourceInfoCollector
implements SessionCallbacks {
    public final ArrayList entries;

    public SourceInfoCollector(int variant) {
        switch (variant) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public abstract void consume(String[] names);

    public void addEntry(int type, SourceGroup group, Object source) {
        SourceEntry entry = new SourceEntry(type, null, null);
        this.entries.add(entry);
    }

    public void addIfMatch(int type, Object value, SourceGroup group, Object source) {
        // Adds an entry only when value equals ComposeDefaults.DEFAULT_POOL.
        if (!ValueUtils.areEqual(value, ComposeDefaults.DEFAULT_POOL)) {
            return;
        }
        this.addEntry(type, group, null);
    }

    /**
     * Searches depth-first, matching by reference. A group with null children counts as found with
     * the given type, and a match adds a type-0 entry for each group on the way back out. For
     * group G holding group H holding target T, H's entry is added before G's. An unexpected child
     * is reported and ends the search with false.
     */
    public boolean searchSources(int type, SourceGroup group, Object target) {
        ArrayList children = group.children;
        if (children == null) {
            this.addEntry(type, group, null);
            return true;
        }
        int size = children.size();
        for (int index = 0; index < size; index++) {
            Object child = children.get(index);
            if (child instanceof Identifier) {
                if (child == target) {
                    this.addEntry(0, group, child);
                    return true;
                }
            } else {
                if (!(child instanceof SourceGroup)) {
                    ErrorReporter.reportUnexpected(child, "Unexpected child source info ");
                    return false;
                }
                if (this.searchSources(type, (SourceGroup) child, target)) {
                    this.addEntry(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void flush() {
        // The array is sized from the list at call time, so an empty list gives an empty array.
        String[] names = new String[this.entries.size()];
        for (int index = 0; index < names.length; index++) {
            names[index] = String.valueOf(this.entries.get(index));
        }
        this.consume(names);
    }

    @Override
    public SessionHandle createSession(ClassIdOwner classIdOwner) {
        return null;
    }

    @Override
    public void bindState(ClassIdOwner classIdOwner, AnnotationOwner annotationOwner) {
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof String) {
            this.entries.add((String) event);
        }
    }

    @Override
    public void dispatch(ArrayTypeName arrayTypeName) {
    }
}
