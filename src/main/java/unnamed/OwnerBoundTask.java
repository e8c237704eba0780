package unnamed;

/**
 * Base of a task bound to the screen that started it (R8-merged base class; the kind names the
 * subclass: 10 = SnsSignupHelper). The owner is that screen: its lifecycle context decides whether
 * a late answer is still used.
 */
public abstract class OwnerBoundTask {
    public final Object owner;
    public final int kind;

    public OwnerBoundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
