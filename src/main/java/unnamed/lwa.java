package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * A remembered value that its registry saves (DeferredInvoker kind 26 is its value provider): a the
 * saver that turns the value d into a savable form, b the registry that decides what can be saved.
 * Compose keeps its SaveableHolder to its package.
 */
public final class lwa implements SaverScope {
    public Saver a;
    public SaveableStateRegistry b;
    public Object d;

    public lwa(Saver saver, SaveableStateRegistry registry, Object value) {
        this.a = saver;
        this.b = registry;
        this.d = value;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return b == null || b.canBeSaved(value);
    }
}
