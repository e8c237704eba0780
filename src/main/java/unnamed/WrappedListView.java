/*
 * Exposes either a regex match's groups or another list as a read-only list, with kind recording
 * the source: 0 for a match, 1 for a list. Each query switches on kind and forwards to the
 * matcher's groups or to the wrapped list, falling back to the superclass for the rest.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class WrappedListView extends AbstractImmutableList {
    public final Object source;
    public final int kind;

    /**
     * Kind 1 wraps a list; reads reach it through the index mapping in CollectionUtils.
     */
    public WrappedListView(List array) {
        super(0);
        this.kind = 1;
        this.source = array;
    }

    @Override
    public boolean contains(Object key) {
        switch (this.kind) {
            // A match holds only strings, so any non-String key is reported absent without a
            // search.
            case 0:  return key instanceof String && super.contains((String) key);
            default: return super.contains(key);
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0: {
                // Gives group i of the match; a group that took no part in the match is null from
                // the matcher and is returned as an empty string.
                String str = ((RegexMatch) this.source).matcher.group(i);
                return str == null ? "" : str;
            }
            default: {
                return ((List) this.source).get(CollectionUtils.toSourceIndex(i, this));
            }
        }
    }

    @Override
    public int indexOf(Object key) {
        switch (this.kind) {
            case 0:
                // Non-String keys give -1 at once, as in contains.
                return key instanceof String ? super.indexOf((String) key) : -1;
            default:
                return super.indexOf(key);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            // A list view iterates with ListViewIterator from index 0; a match view uses the
            // superclass iterator.
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object key) {
        switch (this.kind) {
            case 0:
                return key instanceof String ? super.lastIndexOf((String) key) : -1;
            default:
                return super.lastIndexOf(key);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final int size2() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two groups gives a size of 3.
                return ((RegexMatch) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    /**
     * Kind 0 wraps a regex match.
     */
    public WrappedListView(RegexMatch array) {
        super(0);
        this.kind = 0;
        this.source = array;
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                // Starts the iterator at index i, the same way listIterator(int) does for a list.
                return new ListViewIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
