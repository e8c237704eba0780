/*
 * Shared do-nothing handle: dispose has no effect, it reports no parent, and b returns false for
 * every cause. INSTANCE is created once in the static block.
 */
package unnamed;

public final class NonDisposableHandle implements gd3, wm1 {
    public static final NonDisposableHandle INSTANCE;

    static {
        NonDisposableHandle handle = new NonDisposableHandle();
        INSTANCE = handle;
    }

    @Override
    public void dispose() {
    }

    @Override
    public g46 getParent() {
        return null;
    }

    @Override
    public boolean b(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
