/*
 * Adapts one of three MonthRankingFragment callbacks to a Kotlin Function1, chosen by the case id
 * given at construction. Id 0 hides the refresh indicator, id 1 takes a Boolean finished flag, and
 * any other id takes a ManagerInfo. The last two keep the paging view model's finished and visible
 * LiveData in step with the input, where visible means more than zero managers remain, and hand
 * the model to the paging view binding.
 */
package unnamed;

import tv.quasalia.service.data.ManagerInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class ManagerCountHandler implements Function1 {

    public final MonthRankingFragment mOwner;

    public final int mCaseId;

    public ManagerCountHandler(MonthRankingFragment owner, int caseId) {
        mCaseId = caseId;
        mOwner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int caseId = mCaseId;
        boolean flag = false;
        Unit unit = UnitResult.INSTANCE;
        MonthRankingFragment owner = mOwner;
        // The case id never changes after construction, so each instance always takes the same
        // branch and expects the same argument type.
        switch (caseId) {
            case 0: {
                owner.hideRefreshing();
                return unit;
            }
            case 1: {
                Boolean finished = (Boolean) p1;
                MutableLiveData oFinished = owner.getPagingViewModel().finished;
                // Comparing first means observers are only notified when the value actually
                // changes, since setValue would dispatch even an equal value.
                if (!ObjectChecks.areEqual(oFinished.getValue(), finished)) {
                    oFinished.setValue(finished);
                }
                ManagerInfo value = (ManagerInfo) owner.getSortViewModel().managerInfo.getValue();
                // A missing ManagerInfo counts as zero remaining, so visible becomes false; for
                // example 3 remaining gives true and 0 gives false.
                if ((value != null ? value.getManagersRemaining() : 0) > 0) {
                    flag = true;
                }
                MutableLiveData visible = owner.getPagingViewModel().visible;
                if (!ObjectChecks.areEqual(visible.getValue(), flag)) {
                    visible.setValue(flag);
                }
                // This branch pushes the model into the binding on every call, while the default
                // branch does so only when visible changed.
                owner.binding.pagingView.setModel(owner.getPagingViewModel());
                return unit;
            }
            default: {
                // The argument must be a non-null ManagerInfo; anything else fails the cast or the
                // getManagersRemaining call.
                ManagerInfo it = (ManagerInfo) p1;
                if (it.getManagersRemaining() > 0) {
                    flag = true;
                }
                MutableLiveData visible = owner.getPagingViewModel().visible;
                if (!ObjectChecks.areEqual(visible.getValue(), flag)) {
                    visible.setValue(flag);
                    owner.binding.pagingView.setModel(owner.getPagingViewModel());
                }
                return unit;
            }
        }
    }
}
