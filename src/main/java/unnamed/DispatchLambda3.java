/*
 * Packs the arguments of one of three composable calls into a Function2, chosen by the constructor
 * used: kind 0 calls toggleRow, 1 calls EventTitleSection and 2 calls MedalHistoryBody. invoke
 * takes a Composer and a boxed int, ignores the int's value, and passes the stored fields with
 * changedBits run through ColorResolver.updateChangedFlags. primary and secondary hold a different
 * type per kind, so each case casts them to match.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;

import tv.quasalia.service.data.LiveEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda3 implements Function2 {

    public final int kind;

    public DispatchLambda3(Modifier modifier, LiveEvent event, boolean z, boolean z2, Function0 function0, int i) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = event;
        this.flagA = z;
        this.flagB = z2;
        this.callback = function0;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) primary;
                Function0 modifier12 = (Function0) secondary;

                Composer composer = (Composer) object;
                ((Integer)object2).intValue();

                // OR with 0x1 sets the lowest bit before the update: changedBits 6 becomes 7, and
                // 7 stays 7.
                int i = ColorResolver.updateChangedFlags(changedBits | 0x1);
                ComposeUiUtils2.toggleRow(flagA, flagB, modifier, callback, modifier12, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier2 = (Modifier) primary;
                LiveEvent event = (LiveEvent) secondary;

                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();

                int j = ColorResolver.updateChangedFlags(changedBits | 0x1);
                LiveRoomUtils.EventTitleSection(modifier2, event, flagA, flagB, callback, composer2, j);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) primary;
                Function0 callbackx = (Function0) secondary;

                Composer composer3 = (Composer) object;
                ((Integer)object2).intValue();
                int k = ColorResolver.updateChangedFlags(changedBits | 0x1);
                ComposeMedalUiUtils.MedalHistoryBody(list, flagA, flagB, callback, callbackx, composer3, k);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * For kind 2, the parameter named callback is stored in secondary and function0 goes to
     * callback; MedalHistoryBody receives callback before secondary.
     */
    public DispatchLambda3(List list, boolean z, boolean z2, Function0 function0, Function0 callback, int i) {
        this.kind = 2;
        this.primary = list;
        this.flagA = z;
        this.flagB = z2;
        this.callback = function0;
        this.secondary = callback;
        this.changedBits = i;
    }

    /**
     * Kind 0 keeps the Modifier in primary and the second Function0 in secondary, which toggleRow
     * receives after callback.
     */
    public DispatchLambda3(boolean z, boolean z2, Modifier modifier2, Function0 function0, Function0 callback, int i) {
        this.kind = 0;
        this.flagA = z;
        this.flagB = z2;
        this.primary = modifier2;
        this.callback = function0;
        this.secondary = callback;
        this.changedBits = i;
    }

    public final Function0 callback;
    public final boolean flagA;
    public final boolean flagB;
    public final Object secondary;
    public final Object primary;
    public final int changedBits;
}
