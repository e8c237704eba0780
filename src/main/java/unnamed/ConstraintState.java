/*
 * Holds a base n62 set, two int settings and a map of ug2 copies keyed by name; the copy
 * constructor shares baseSet but rebuilds the map through copyVariables, so later field changes on
 * one state's variables do not reach the other's.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;

public final class ConstraintState {
    public n62 baseSet;
    public int heightMode;
    public final HashMap widthModeCache;
    public int saveFlags;

    public ConstraintState(ConstraintState other) {
        this.baseSet = null;
        this.saveFlags = 0;
        this.heightMode = 0;
        this.widthModeCache = new HashMap();
        this.baseSet = other.baseSet;
        this.saveFlags = other.saveFlags;
        this.heightMode = other.heightMode;
        this.copyVariables(other);
    }

    /**
     * Clears this map first, then re-keys every copy by its a field rather than the source key, so
     * two source variables with the same a leave only the later one.
     */
    public final void copyVariables(ConstraintState other) {
        other.getClass();
        HashMap hashMap0 = this.widthModeCache;
        hashMap0.clear();
        for(Object object0: (Collection<ug2>) other.widthModeCache.values()) {
            ug2 variable = (ug2)object0;
            String s = variable.a;
            ug2 copy = new ug2();
            // These defaults are overwritten by the source values just below.
            copy.c = 0x80000000;
            copy.d = Float.NaN;
            copy.a = s;
            copy.b = variable.b;
            copy.c = variable.c;
            copy.d = variable.d;
            hashMap0.put(s, copy);
        }
    }

    public ConstraintState(n62 baseSet) {
        this.baseSet = null;
        this.saveFlags = 0;
        this.heightMode = 0;
        this.widthModeCache = new HashMap();
        this.baseSet = baseSet;
    }
}
