/*
 * A no-argument callback owned by a LiveScheduleBottomSheet whose kind picks the action. Kind 0
 * builds a view model factory, and every other kind dismisses the sheet through dismissSafely and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import java.time.ZoneId;

import tv.quasalia.util.DialogUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TimeRangeProvider implements Function0 {
    public final int kind;
    public final LiveScheduleBottomSheet owner;

    public TimeRangeProvider(LiveScheduleBottomSheet owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveScheduleBottomSheet instance = this.owner;
                KProperty[] descriptors = LiveScheduleBottomSheet.propertyDelegates;
                // The live time and both limits come back boxed and are read as longs. The zone is
                // the system default at the moment of the call.
                long liveMillis = ((Number) this.owner.getLiveScheduleTimeMillis()).longValue();
                long earlier = ((Number) this.owner.getEarlierLimit()).longValue();
                long later = ((Number) this.owner.getLaterLimit()).longValue();
                ZoneId zone = ZoneId.systemDefault();
                InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                LiveScheduleInitializer initializer = new LiveScheduleInitializer(liveMillis, earlier, later, zone, 0);
                // The factory registers one initializer, for TimeSlotViewModel, which holds the
                // three times and the zone.
                registry.addInitializer(Reflection.getOrCreateKotlinClass(TimeSlotViewModel.class), initializer);
                return registry.build();
            case 1:
                LiveScheduleBottomSheet instance2 = this.owner;
                DialogUtilsKt.dismissSafely(instance2);
                return Unit.INSTANCE;
            default:
                LiveScheduleBottomSheet instance3 = this.owner;
                DialogUtilsKt.dismissSafely(instance3);
                return Unit.INSTANCE;
        }
    }
}
