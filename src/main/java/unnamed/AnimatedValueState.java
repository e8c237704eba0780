/*
 * Holds a number animating from a current value toward a target. The constructor seeds a Compose
 * snapshot state with the current value and builds the g6c animation from the scope, spec, current
 * and target. getValue reads that snapshot state, not the plain value field.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatedValueState implements jsb {
    public g6c animation;
    public boolean isLoading;
    public boolean isRefreshing;
    public long lastUpdate;
    public final gv5 owner;
    public Number targetValue;
    public final bqc spec;
    public Number value;
    public final hs8 value$delegate;

    public AnimatedValueState(gv5 owner, Number cur, Number target, bqc anim, dv5 scope) {
        this.owner = owner;
        this.value = cur;
        this.targetValue = target;
        this.spec = anim;
        // With structural equality, writing a value equal to the one held does not count as a
        // change, so readers are not invalidated.
        this.value$delegate = SnapshotStateKt.mutableStateOf(cur, SnapshotStateKt.structuralEqualityPolicy());
        this.animation = new g6c(scope, this.spec, this.value, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return ((wlb) this.value$delegate).getValue();
    }
}
