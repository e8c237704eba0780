/*
 * A composite spec that matches a pair of elements only when every child spec matches them,
 * checked in sorted child order and stopping at the first child that fails.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class AndCompositeSpec extends CompositeGroup {
    public AndCompositeSpec(Spec... specs) {
        this(Arrays.asList(specs));
    }

    public AndCompositeSpec(List list) {
        this.children.addAll(list);
        // Runs after the children are added, because matches walks sortedChildren up to childCount
        // rather than the raw list.
        recomputeLayout();
    }

    @Override
    public final boolean matches(Element2 element, Element2 element2) {
        for (int i = 0; i < this.childCount; i++) {
            if (!((Spec) this.sortedChildren.get(i)).matches(element, element2)) {
                return false;
            }
        }
        // With no children the loop never runs, so the pair matches.
        return true;
    }

    @Override
    public final String toString() {
        return TextJoiner.join(this.children, "");
    }
}
