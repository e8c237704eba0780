/*
 * Deferred window setup run as a Function0 that always returns Unit: kind 0 applies insets
 * handling for the window and view, while any other kind wraps both in a
 * WindowInsetsControllerCompat and applies the immersive flags through it.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowDecorSetup implements Function0<Object> {
    public final int kind;
    public final Window window;
    public final View view;

    public WindowDecorSetup(Window window, View view, int kind) {
        this.kind = kind;
        this.window = window;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = VoidResult.INSTANCE;
        switch (this.kind) {
            case 0:
                ImmersiveInsets.applyWindowInsets(this.window, this.view);
                return unit;
            default:
                // A new controller wrapper is built on each invoke, bound to this window and view.
                WindowInsetsControllerCompat insetsControllerWrapper = new WindowInsetsControllerCompat(this.window, this.view);
                ImmersiveInsets.applyImmersiveFlags(insetsControllerWrapper, this.view);
                return unit;
        }
    }
}
