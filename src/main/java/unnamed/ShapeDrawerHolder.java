/*
 * Composable lambda that captures a shape, width, height, radius, modifier and block, and on
 * invoke hands them with the Composer to MathUtils.drawShape, returning Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;

public final class ShapeDrawerHolder implements Function2 {
    public final Shape shape;
    public final float width;
    public final float height;
    public final float radius;
    public final Modifier modifier;
    public final Function1 block;

    public ShapeDrawerHolder(Shape shape, float width, float height, float radius, Modifier modifier, Function1 block, int unused) {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.modifier = modifier;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer modifierFactory = (Composer) composer;
        // The changed flags are always ColorResolver.changedFlags(1); the second invoke argument
        // is ignored.
        int flags = ColorResolver.changedFlags(1);
        MathUtils.drawShape(shape, width, height, radius, modifier, block, modifierFactory, flags);
        return Unit.INSTANCE;
    }
}
