package unnamed;

/** A shrinker-merged value class: the constructor's argument picks which of its kinds it is; nothing reads it further. */
public final class ViewDefaults {
    public final int kind;

    public ViewDefaults(int kind) {
        this.kind = kind;
    }
}
