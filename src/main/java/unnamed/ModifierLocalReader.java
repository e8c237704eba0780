package unnamed;

/**
 * An R8-merged class: the base of TypefaceSpec, the native bridge's error result (kind 0). Other
 * files call Compose modifier-local helpers on it (readLocal, IconTextRow): not written yet.
 */
public abstract class ModifierLocalReader extends BitmapUtils2 {
    public final int kind;

    protected ModifierLocalReader(int kind) {
        this.kind = kind;
    }
}
