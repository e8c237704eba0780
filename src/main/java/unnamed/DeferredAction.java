package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        // Kind 0 refreshes the repository's data source and any other kind dismisses the dialog.
        // target must match the kind's cast. Both paths return unit.
        switch (i) {
            case 0:
                ((RankingRefreshRepository) obj).dataSource.refresh();
                return unit;
            default:
                OrientationDialogFragment orientationDialogFragment = (OrientationDialogFragment) obj;
                int defaultValue = OrientationDialogFragment.DEFAULT_VALUE;
                orientationDialogFragment.dismiss();
                return unit;
        }
    }
}
