/*
 * Returns one of two values from the held activity as a zero-argument function. The case number
 * given at construction picks which one: the view model store for case 0, or the default view
 * model creation extras for any other case.
 */
package unnamed;

import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLambda extends LambdaBase implements Function0 {
    public final int caseId;
    public final SelectThanksRecipientsActivity activity;

    public ActivityViewModelLambda(SelectThanksRecipientsActivity activity, int i) {
        super(0);
        this.caseId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
