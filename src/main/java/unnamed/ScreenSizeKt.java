/*
 * Defines a composition local for screen size and a composable getter that copies the current hn
 * value into a remembered gn.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ScreenSizeKt {

    public static final c22 LocalScreenSize;

    public static final gn getScreenSize(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(282942128);
        final hn current = (hn) impl.consume(LocalScreenSize);
        // Both return paths close the replace group opened above, which keeps the group structure
        // balanced; a missing local value yields null.
        if (current == null) {
            impl.endReplaceGroup();
            return null;
        }
        boolean changed = impl.changed(current);
        Object cachedObj = impl.rememberedValue();
        // A new gn is made only when the consumed hn has changed or nothing is stored yet, so
        // callers get the same instance across recompositions.
        if (changed || cachedObj == Composer.Companion.getEmpty()) {
            gn size = new gn(current.a, current.b, current.c, current.d);
            impl.updateRememberedValue(size);
            cachedObj = size;
        }
        gn result = (gn) cachedObj;
        impl.endReplaceGroup();
        return result;
    }

    static {
        lg8 factory = new lg8(17);
        LocalScreenSize = new c22(factory);
    }
}
