package unnamed;

import kotlin.jvm.functions.Function2;

// Function reference to min(II)I
public final class MinFunction extends yy4 implements Function2 {
    public static final MinFunction minFunction = new MinFunction(2, Math.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return Math.min(((Number) a).intValue(), ((Number) b).intValue());
    }
}
