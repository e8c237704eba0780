package unnamed;

/**
 * A HostViewModel's state: its items, load state, message and target (a to d) and a count (e).
 * copy$default keeps each field whose bit is set in mask (1 a, 2 b, 4 c, 8 d, 16 e) and takes the
 * given value for the others.
 */
public final class HostUiState {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public HostUiState(Object a, Object b, Object c, Object d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static HostUiState copy$default(HostUiState state, Object a, Object b, Object c, Object d, int e, int mask) {
        return new HostUiState((mask & 1) != 0 ? state.a : a, (mask & 2) != 0 ? state.b : b,
                (mask & 4) != 0 ? state.c : c, (mask & 8) != 0 ? state.d : d, (mask & 16) != 0 ? state.e : e);
    }
}
