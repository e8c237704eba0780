/*
 * Composable callback that draws the recruit status buttons using the captured handlers, status
 * and confirm flag. Both kinds take the same path, and the constructor's fifth int argument is not
 * stored.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.EventRecruitStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecruitStatusCallback implements Function2 {
    public final int kind;
    public final boolean $confirmBtnEnable;
    public final Function0 $onPrimaryBtnPressed;
    public final Function0 $onSecondaryBtnPressed;
    public final EventRecruitStatus $status;

    public RecruitStatusCallback(Function0 function0, Function0 function02, EventRecruitStatus eventRecruitStatus, boolean z, int i, int i2) {
        // Only the last int becomes kind, and because both switch branches are identical, its
        // value does not change the output.
        this.kind = i2;
        this.$onPrimaryBtnPressed = function0;
        this.$onSecondaryBtnPressed = function02;
        this.$status = eventRecruitStatus;
        this.$confirmBtnEnable = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EventRecruitStatus eventRecruitStatus = this.$status;
                Function0 function0 = this.$onSecondaryBtnPressed;
                // Passes ColorResolver.resolveIndex(1) as the final argument instead of the
                // integer the caller supplied.
                RecruitStatusButtons.show(this.$onPrimaryBtnPressed, function0, eventRecruitStatus, this.$confirmBtnEnable, composer, ColorResolver.resolveIndex(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EventRecruitStatus eventRecruitStatus2 = this.$status;
                Function0 function02 = this.$onSecondaryBtnPressed;
                RecruitStatusButtons.show(this.$onPrimaryBtnPressed, function02, eventRecruitStatus2, this.$confirmBtnEnable, composer2, ColorResolver.resolveIndex(1));
                return unit;
        }
    }
}
