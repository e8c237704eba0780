/*
 * Runs one of four composables, picked by id, as a two-argument function that takes a Composer and
 * an Integer. Each call passes first to the composable. Ids 0, 2 and other values also OR the low
 * bit into second and pass it through updateChangedFlags as the changed flags. Id 1 passes first
 * and second as arguments and uses flags of 1.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction3 implements Function2 {
    public final int id;
    public final int first;
    public final int second;

    /**
     * The third argument is ignored here, so id is fixed at 1 and invoke always renders
     * RatingStars.
     */
    public DispatchFunction3(int first, int second, int i) {
        this.id = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                // Throws NullPointerException if the Integer argument is null, before anything is
                // composed.
                changed.getClass();
                // second is treated as a flags word; for second 4, 4|1 gives 5, which goes to
                // updateChangedFlags.
                DispatchFunction3NamesKt.ParticipantCountLabel(this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return unit;
            case 1:
                changed.getClass();
                RankUiKt.RatingStars(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                changed.intValue();
                ComposerKtBinder.banner(this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return unit;
            default:
                changed.intValue();
                ComposerKtBinder.avatarImage(this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return unit;
        }
    }

    /**
     * The marker byte only tells this constructor apart from the three-argument one; i becomes id.
     */
    public DispatchFunction3(int first, int second, int i, byte marker) {
        this.id = i;
        this.first = first;
        this.second = second;
    }
}
