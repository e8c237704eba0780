/*
 * Captured transition properties for one view: a map of named values plus a list of target ids.
 * Two snapshots match by view identity and map contents, and the text form prints one entry per
 * line.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    /**
     * Not used by equals, hashCode or toString.
     */
    public final ArrayList targetIds = new ArrayList();
    public final HashMap values = new HashMap();
    public final View view;

    public TransitionValues(View view2) {
        this.view = view2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The views are compared by identity and the maps by content.
        if ((obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null view would throw NullPointerException here.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String result = TextUtil.builderOf("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(this.view)
                .append("\n")
                .toString()
                .concat("    values:");

        // Each entry adds "    key: value" and a newline. "values:" has no newline after it, so
        // the first entry continues that line.
        for (String s : (Set<String>) this.values.keySet()) {
            result += "    " + s + ": " + this.values.get(s) + "\n";
        }

        return result;
    }
}
