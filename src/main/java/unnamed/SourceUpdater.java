package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One observer class that sets a derived value from the value it is handed (R8 merged several);
 * kind picks the rule. Kind 1 (BeautySettingsViewModel's beautyVisibleLive): the beauty list shows
 * while the selected mode is BEAUTY.
 */
public final class SourceUpdater implements Function1<Object, Unit> {
    public final int kind;
    public final BaseModel target;

    public SourceUpdater(BaseModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        target.setValue(value == MakeUpMode.BEAUTY);
        return Unit.INSTANCE;
    }
}
