/*
 * Recomposition callback that, given a Composer, re-invokes one of three composable functions with
 * the captured arguments: kind 0 shows a dialog through ComposeMedalUiUtils, kind 1 calls
 * CoroutineRunner.show, and kind 2 and any other kind call Constants2.render. The changed mask is
 * passed on with bit 0 set, and defaults unchanged.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda6 extends LambdaBase implements Function2
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Bit mask passed on after OR-ing in bit 0; kinds 0 and 1 also run it through
     * ColorResolver.changedFlags, while the default branch passes it directly.
     */
    public final int changed;
    public final int defaults;
    
    public ComposeLambda6(final BaseContract first, final Object second, final BaseContract third, final int changed, final int defaults, final int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final int changed = this.changed;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            // The five-argument constructor sets kind 2, which lands here, so first must be a
            // String, second an ImageRequestHost and third a Composer.
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                Constants2.render((String)first, (ImageRequestHost)second, (Composer)third, composer, changed | 0x1, this.defaults);
                return unit;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // Casts follow the kind: first and third are Function1 and second a Modifier here;
                // an instance built with other types fails with ClassCastException.
                CoroutineRunner.show((Function1)first, (Modifier)second, (Function1)third, composer2, ColorResolver.changedFlags(changed | 0x1), this.defaults);
                return unit;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                ComposeMedalUiUtils.showComposeDialog((Function0)first, (ComposeState)second, (Composer)third, composer3, ColorResolver.changedFlags(changed | 0x1), this.defaults);
                return unit;
            }
        }
    }
    
    public ComposeLambda6(final String first, final ImageRequestHost second, final Composer third, final int changed, final int defaults) {
        super(2);
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
