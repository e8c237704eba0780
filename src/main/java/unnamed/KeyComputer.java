package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * The key function of TypedHolder2.computeIfAbsentInt (kind 28): a key that has no number yet gets
 * the owner's next number, 0, 1, 2 ... in the order keys are first seen.
 */
public final class KeyComputer implements Function1 {
    public final Object owner;
    public final int kind;

    public KeyComputer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return ((AtomicInteger) ((TypedHolder2) this.owner).secondary).getAndIncrement();
    }
}
