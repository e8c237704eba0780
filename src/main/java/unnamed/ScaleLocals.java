package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * The static composition local whose default is ServiceFactory2's default kind (1.0F); written in Java because
 * Kotlin keeps StaticProvidableCompositionLocal internal (ServiceFactory2Names.kt holds the other locals).
 */
public final class ScaleLocals {
    public static final StaticProvidableCompositionLocal local =
            (StaticProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory2(29));
}
