package unnamed;

/** Kotlin's reflection factory under its shrunk name: nja.a.b(Class) is Reflection.getOrCreateKotlinClass (see {@link Reflection}). */
public final class nja {
    public static final Reflection.Factory a = Reflection.a;

    private nja() {
    }
}
